/*
 * Reads characters from a Reader into a circular buffer and records each character's line and
 * column in parallel arrays. A caller marks a token with BeginToken, reads on with readChar, and
 * may step back with backup to receive the same characters again. It then asks for the token's
 * text and positions. FillBuff refills the buffer when reading passes the valid data, wrapping or
 * growing through ExpandBuff so the open token is never overwritten. End of input surfaces as an
 * IOException.
 */
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public class SimpleCharStream {
    public static final boolean staticFlag = false;
    int bufsize;
    /**
     * Index that FillBuff may fill up to; after a wrap it is lowered to tokenBegin so new input
     * stops short of the current token.
     */
    int available;
    /**
     * Start index of the current token, or -1 while BeginToken reads its first character, which
     * tells FillBuff that nothing needs keeping.
     */
    int tokenBegin;
    /**
     * Index of the last character returned; starting at -1 makes the first increment in readChar
     * land on 0.
     */
    public int bufpos = -1;
    protected int bufline[];
    protected int bufcolumn[];
    protected int column = 0;
    protected int line = 1;
    /**
     * A line change is applied when the next character arrives, so a newline keeps the line it
     * ends; a CR followed by an LF counts once.
     */
    protected boolean prevCharIsCR;
    protected boolean prevCharIsLF;
    protected Reader inputStream;
    protected char buffer[];
    protected int maxNextCharInd;
    /**
     * Number of backed-up characters that readChar will return again before it reads new input.
     */
    protected int inBuf;



    /**
     * Grows the arrays by 2048 and moves the token to index 0. With wrapAround the token runs from
     * tokenBegin to the end and then continues from 0: bufsize 4096, tokenBegin 4000 and bufpos 50
     * copy 96 and then 50 characters, leaving bufpos and maxNextCharInd at 146.
     */
    protected void ExpandBuff(boolean wrapAround) {
        char[] newbuffer = new char[bufsize + 2048];
        int newbufline[] = new int[bufsize + 2048];
        int newbufcolumn[] = new int[bufsize + 2048];
        try {
            if (wrapAround) {
                System.arraycopy(buffer, tokenBegin, newbuffer, 0,
                        bufsize - tokenBegin);
                System.arraycopy(buffer, 0, newbuffer,
                        bufsize - tokenBegin, bufpos);
                buffer = newbuffer;
                System.arraycopy(bufline, tokenBegin, newbufline, 0,
                        bufsize - tokenBegin);
                System.arraycopy(bufline, 0, newbufline,
                        bufsize - tokenBegin, bufpos);
                bufline = newbufline;
                System.arraycopy(bufcolumn, tokenBegin, newbufcolumn, 0,
                        bufsize - tokenBegin);
                System.arraycopy(bufcolumn, 0, newbufcolumn,
                        bufsize - tokenBegin, bufpos);
                bufcolumn = newbufcolumn;
                maxNextCharInd = (bufpos += (bufsize - tokenBegin));
            } else {
                System.arraycopy(buffer, tokenBegin, newbuffer, 0,
                        bufsize - tokenBegin);
                buffer = newbuffer;
                System.arraycopy(bufline, tokenBegin, newbufline, 0,
                        bufsize - tokenBegin);
                bufline = newbufline;
                System.arraycopy(bufcolumn, tokenBegin, newbufcolumn, 0,
                        bufsize - tokenBegin);
                bufcolumn = newbufcolumn;
                maxNextCharInd = (bufpos -= tokenBegin);
            }
        } catch (Throwable t) {
            throw new Error(t.getMessage());
        }
        bufsize += 2048;
        available = bufsize;
        tokenBegin = 0;
    }


    /**
     * Runs when the valid region is full. At the array end it wraps to 0 if no token is open or
     * more than 2048 characters precede the token, and otherwise grows the arrays. After a wrap it
     * reads up to tokenBegin, and grows once fewer than 2048 free slots remain.
     */
    protected void FillBuff() throws IOException {
        if (maxNextCharInd == available) {
            if (available == bufsize) {
                if (tokenBegin > 2048) {
                    maxNextCharInd = bufpos = 0;
                    available = tokenBegin;
                } else
                if (tokenBegin < 0)
                    maxNextCharInd = bufpos = 0;
                else
                    ExpandBuff(false);
            } else if (available > tokenBegin)
                available = bufsize;
            else
            if ((tokenBegin - available) < 2048)
                ExpandBuff(true);
            else
                available = tokenBegin;
        }
        try {
            int i;
            // A return of -1 means end of input, so the Reader is closed and the end is reported
            // as an IOException.
            if ((i = inputStream.read(buffer, maxNextCharInd,
                            available - maxNextCharInd)) == -1) {
                inputStream.close();
                throw new IOException();
            }
            maxNextCharInd += i;
        } catch (IOException e) {
            // Undoes readChar's increment, with backup(0) wrapping -1 to bufsize-1; a token begun
            // by BeginToken gets that index as its start.
            --bufpos;
            backup(0);
            if (tokenBegin == -1)
                tokenBegin = bufpos;
            throw e;
        }
    }

    /**
     * tokenBegin is -1 during the read so FillBuff may reuse the whole buffer, and is then set to
     * the index of the character just read.
     */
    public char BeginToken() throws IOException {
        tokenBegin = -1;
        char c = readChar();
        tokenBegin = bufpos;
        return c;
    }


    /**
     * column starts one low and is incremented first. A tab jumps to the next multiple of 8, so a
     * tab as a line's first character gets column 8 and the next character gets 9.
     */
    protected void UpdateLineColumn(char c) {
        column++;
        if (prevCharIsLF)
        {
            prevCharIsLF = false;
            column = 1;
            line++;
        } else if (prevCharIsCR)
        {
            prevCharIsCR = false;
            if (c == '\n')
            {
                prevCharIsLF = true;
            } else
            {
                column = 1;
                line++;
            }
        }
        switch (c)
        {
        case '\r':
            prevCharIsCR = true;
            break;

        case '\t':
            column--;
            column += 8 - (column & 7);
            break;

        case '\n':
            prevCharIsLF = true;
            break;
            
        default:
            break;
        }
        bufline[bufpos] = line;
        bufcolumn[bufpos] = column;
    }
    
    public char readChar() throws IOException {
        // Backed-up characters come straight from the buffer; their line and column were recorded
        // on the first read, so UpdateLineColumn is skipped.
        if (inBuf > 0) {
            --inBuf;
            if (++bufpos == bufsize)
                bufpos = 0;
            return buffer[bufpos];
        }
        if (++bufpos >= maxNextCharInd)
            FillBuff();
        char c = buffer[bufpos];
        UpdateLineColumn(c);
        return c;
    }


    /**
     * Position of the last character read; getEndColumn and getEndLine return the same values.
     */
    public int getColumn() {
        return bufcolumn[bufpos];
    }


    public int getLine() {
        return bufline[bufpos];
    }


    public int getEndColumn() {
        return bufcolumn[bufpos];
    }


    public int getEndLine() {
        return bufline[bufpos];
    }


    public int getBeginColumn() {
        return bufcolumn[tokenBegin];
    }


    public int getBeginLine() {
        return bufline[tokenBegin];
    }


    /**
     * Moves bufpos back, wrapping below 0; inBuf makes the next amount calls to readChar return
     * those buffered characters again.
     */
    public void backup(int amount) {
        inBuf += amount;
        if ((bufpos -= amount) < 0)
            bufpos += bufsize;
    }

    public SimpleCharStream(Reader dstream, int startline,
            int startcolumn, int buffersize) {
        prevCharIsCR = false;
        prevCharIsLF = false;
        maxNextCharInd = 0;
        inBuf = 0;
        inputStream = dstream;
        line = startline;
        column = startcolumn - 1;
        bufsize = buffersize;
        available = bufsize;
        buffer = new char[buffersize];
        bufline = new int[buffersize];
        bufcolumn = new int[buffersize];
    }

    public SimpleCharStream(Reader dstream, int startline,
            int startcolumn) {
        this(dstream, startline, startcolumn, 4096);
    }

    public SimpleCharStream(Reader dstream) {
        this(dstream, 1, 1, 4096);
    }

    public void ReInit(Reader dstream, int startline,
            int startcolumn, int buffersize) {
        inputStream = dstream;
        line = startline;
        column = startcolumn - 1;
        if (buffer == null || buffersize != buffer.length) {
            bufsize = buffersize;
            available = bufsize;
            buffer = new char[buffersize];
            bufline = new int[buffersize];
            bufcolumn = new int[buffersize];
        }
        prevCharIsCR = false;
        prevCharIsLF = false;
        maxNextCharInd = 0;
        inBuf = 0;
        tokenBegin = 0;
        bufpos = -1;
    }

    public void ReInit(Reader dstream, int startline,
            int startcolumn) {
        ReInit(dstream, startline, startcolumn, 4096);
    }

    public void ReInit(Reader dstream) {
        ReInit(dstream, 1, 1, 4096);
    }

    public SimpleCharStream(InputStream dstream, int startline,
            int startcolumn, int buffersize) {
        this(new InputStreamReader(dstream), startline, startcolumn, 4096);
    }

    public SimpleCharStream(InputStream dstream, int startline,
            int startcolumn) {
        this(dstream, startline, startcolumn, 4096);
    }

    public SimpleCharStream(InputStream dstream) {
        this(dstream, 1, 1, 4096);
    }

    public void ReInit(InputStream dstream, int startline,
            int startcolumn, int buffersize) {
        ReInit(new InputStreamReader(dstream), startline, startcolumn, 4096);
    }

    public void ReInit(InputStream dstream) {
        ReInit(dstream, 1, 1, 4096);
    }

    public void ReInit(InputStream dstream, int startline,
            int startcolumn) {
        ReInit(dstream, startline, startcolumn, 4096);
    }

    /**
     * When the token wraps, its tail from tokenBegin and its head up to bufpos are joined: bufsize
     * 4096, tokenBegin 4094 and bufpos 1 give indices 4094, 4095, 0, 1.
     */
    public String GetImage() {
        if (bufpos >= tokenBegin)
            return new String(buffer, tokenBegin, (bufpos - tokenBegin) + 1);
        else
            return (new StringBuffer()).append(new String(buffer, tokenBegin, bufsize - tokenBegin)).append(new String(buffer, 0, bufpos + 1)).toString();
    }

    /**
     * Returns the last len characters up to bufpos, wrapping if needed: bufpos 1 and len 4 take
     * two characters from the array end and two from index 0.
     */
    public char[] GetSuffix(int len) {
        char ret[] = new char[len];
        if (bufpos + 1 >= len) {
            System.arraycopy(buffer, bufpos - len + 1, ret, 0, len);
        } else {
            System.arraycopy(buffer, bufsize - (len - bufpos - 1), ret, 0, len - bufpos - 1);
            System.arraycopy(buffer, 0, ret, len - bufpos - 1, bufpos + 1);
        }
        return ret;
    }

    public void Done() {
        buffer = null;
        bufline = null;
        bufcolumn = null;
    }


    /**
     * Renumbers the token and any backed-up characters so they start at newLine, newCol.
     * Characters on the first line keep their column gaps, and each later line change increments
     * newLine. line and column then resume from the last entry touched.
     */
    public void adjustBeginLineColumn(int newLine, int newCol) {
        int j = tokenBegin;
        int len;
        if (bufpos >= tokenBegin)
            len = (bufpos - tokenBegin) + inBuf + 1;
        else
            len = (bufsize - tokenBegin) + bufpos + 1 + inBuf;
        int i = 0;
        int k = 0;
        int nextColDiff = 0;
        int columnDiff = 0;
        int k2;
        // Shift the positions that stay on the token's first line
        for (; i < len && bufline[k = j % bufsize] == bufline[k2 = ++j % bufsize]; i++) {
            bufline[k] = newLine;
            nextColDiff = columnDiff + bufcolumn[k2] - bufcolumn[k];
            bufcolumn[k] = newCol + columnDiff;
            columnDiff = nextColDiff;
        }
        if (i < len) {
            bufline[k] = newLine++;
            bufcolumn[k] = newCol + columnDiff;
            while (i++ < len)
                if (bufline[k = j % bufsize] != bufline[++j % bufsize])
                    bufline[k] = newLine++;
                else
                    bufline[k] = newLine;
        }
        line = bufline[k];
        column = bufcolumn[k];
    }

}
