/*
 * Reads propositional formulas and commands one line at a time, from the keyboard or from a
 * script, and evaluates each formula under the selected logical system while it is being parsed.
 * main picks interactive mode, which calls Start once per prompt, or file mode, which runs
 * FileInputModeStart over the whole script and echoes each line from a second reader. The descent
 * from StatementList down to Symbol computes truth values through current_system. It also rebuilds
 * the formula text in inputString, an English rendering in formulaDescription and, while list_flag
 * is set, the symbol list given to Lister. All of this state is static and shared, so it is reset
 * after each statement by normalizeListState, the error handlers and the commands themselves.
 */
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.apache.tools.ant.taskdefs.Execute;

public class PropositionalLogicParser implements PropositionalLogicParserConstants {
	private static final boolean DEBUG = false;	

	/**
	 * Parser in use for the current input. Each mode start replaces it, recoveryFromException
	 * re-points it, and the list, valid, satisfiable and entailment commands pass it to Lister.
	 */
	private static PropositionalLogicParser parser;
	
    /* Represents how many truth values which the machine can take on. */
	private static int NUMBER_OF_TRUTH_VALUES = 2;
	
	
	/**
	 * Symbol table shared by all input: value assignments, descriptions and created relations are
	 * all stored here under the symbol name, and nothing in this class clears it, not even a
	 * change of logical system.
	 */
	private static VariableTable table = new VariableTable();	
	
    /* Contains list of symbols found in a current sentence.
     * Used by LIST function, in order to print out a truth table.
     */
    private static Vector sentence_symbols_vector = new Vector();
    

    /* For checking whether a symbol in a input string is already found 
     * in a current string being processed (for LIST).
     */
    private static Hashtable symbols_in_vector = new Hashtable();      

    /**
     * Text of the formula being parsed, rebuilt token by token with one space after each image, so
     * "p&q" becomes "p & q ". It is cleared at the start or end of every statement, and Lister
     * receives it.
     */
    private static String inputString = "";
    /**
     * English rendering of a formula, collected only while description_flag is set and cleared
     * once the translate command prints it.
     */
    private static String formulaDescription = "";
  
    /**
     * Count of distinct symbols collected while list_flag is set; normalizeListState sets it back
     * to zero.
     */
    private static int nSentenceElements = 0;
  
    
    /**
     * Number shown in the prompt and in result lines. It is raised before each interactive prompt
     * and before each echoed, non-blank script line.
     */
    private static int  	      input_index  	  = 0;  
    /**
     * While set, Symbol records each distinct symbol of the formula in sentence_symbols_vector for
     * truth-table work.
     */
    private static boolean        list_flag    	  = false;
    /**
     * While set, the expression methods append English words to formulaDescription, and Symbol
     * returns uninitialized symbols as true without a warning.
     */
    private static boolean        description_flag  = false;
    /**
     * Set by the switch-to-interactive command. At the end of a script it makes FileInputModeStart
     * open the prompt instead of exiting, and runInteractiveMode then skips its banner and clears
     * the flag.
     */
    private static boolean        file_input_to_interactive_mode_flag = false;
    /**
     * When true, each result line also carries current_system's English wording of the value.
     */
    private static boolean        verbose_output    = true;    
    		               
    /* For IF control */
    private static boolean if_flag = false;
    
    /* 
     * For IF control by showing whether the executing 
     * is enabled or disabled. 
     *   true : enabled exec,  false :  disabled exec
     */ 
    private static boolean execute_p  = true;
    
    private static final String VERSION = "2.5.1";
    
    /**
     * Second reader over the same script file. It is used only to echo each line's raw text,
     * because the token stream cannot reproduce the original spacing.
     */
    private static BufferedReader br;
    
    // Used for storing data of extended logical systems
    private static BinaryTwoValuedRelation current_relation = null;

    /**
     * Named logical systems. The table is looked up by the exact name given to the set-system
     * command, and evaluation starts under the "CPL" entry.
     */
    private static LogicalSystems logicalSystems = new LogicalSystems();	  
	private static Hashtable logical_systems_table = logicalSystems.getLogicalSystemsTable();		
	private static LogicalSystem current_system = (LogicalSystem) logical_systems_table.get("CPL");	

	/**
	 * No argument starts the prompt, one argument runs that file as a script, and any other count
	 * only prints the usage line.
	 */
	public static void main(String args []) {
		switch (args.length) {
			case 0 : {				
				runInteractiveMode();														
				break;
			}
			case 1 : {		
				runFileInputMode(args[0]);
				break;
			}
			default : {
				System.out.println("Usage: plman [ input_file ] ");
				break;
			}
		}		
	}
	
	/* For running Interactive-mode */	
	private static void runInteractiveMode() {		
	      // Each call builds a fresh parser on System.in and stores it in the shared field, so
	      // later calls to recoveryFromException and Lister use this instance.
	      parser = new PropositionalLogicParser(System.in);
	        
	        // Coming from a script that ended with the switch command, the banner and instructions
	        // are skipped and the flag is consumed, so a later entry shows them again.
	        if (file_input_to_interactive_mode_flag == true) 
	        	file_input_to_interactive_mode_flag = false;
	        else {  
	        	System.out.println("\n=================================================================");
	        	System.out.println("Propositional LogicMan (PLMan) by J. Doe -- version " + VERSION + "  (Interactive mode)");
	        	System.out.println("=================================================================\n");
	        	displayInstruction();
	        }
	        
	        // Never returns normally: the exit command, end of input in Start, or an unexpected
	        // exception each end the process.
	        while (true)  {	        	
	        	try  {	        		
	            	// Raised before the prompt is printed, so with the initial value 0 the first
	            	// prompt reads "plman[1]> ".
	            	input_index++;
	        		System.out.print( insertPLManPrompt());
	        		// Start parses exactly one input line, up to and including its EOL token.
	        		parser.Start();	        						
	        	}
	        	catch (ParseException e)  {
	        		System.out.println("SYNTAX ERROR: The input formula is ill-formed (i.e., doesn't follow the syntax).  Input ignored...");  		
                    recoveryFromException();   		
	        	}	
	        	
	        	catch (TokenMgrError e) {
	        	    System.out.println("SYNTAX ERROR: Illegal token encountered in the input sentence.  Input ignored...");
	        	    recoveryFromException(); 
	        	}
	        	
	        	catch (NumberFormatException e) {    	    	
	        	    System.out.println("NUMBER ERROR: Illegal input number found (maybe the input number is too big). Numbers accepted are 0, 1, 2, ..., 2147483647. Input ignored...");     	    	
	        	    recoveryFromException();
	        	}
        	
	        	catch (LookaheadSuccess e) {
	        		System.out.println("SYNTAX ERROR: The input formula is ill-formed (i.e., doesn't follow the syntax).  Input ignored...");  		
                    recoveryFromException();
	        	}
	        	
	        	catch (Exception e) {	            	
	                // Any other failure is treated as fatal and ends the process with status -1
	                // after the stack trace.
	                System.out.println("ERROR: Unexpected exception occurred during processing the input. Program exitting..."); 
	                e.printStackTrace();
	        	    System.exit(-1);
	        	}
	                
	            // Clear the input string for the next input
	            inputString = "";
	        }
	}
	
	/* For running File Input-mode */
	
	static private void runFileInputMode(String input_file) {		
		System.out.println();
		System.out.println("------------------ PLMan: Reading input strings from file `" + input_file + "'");
		System.out.println();

		// Kept outside the try so the finally block can close the stream that the parser reads.
		FileInputStream parser_input = null;
		try  {		  			    
		      // The parser and br open the same file separately. FileInputModeStart keeps them
		      // aligned by reading one br line for every EOL token it consumes.
		      parser = new PropositionalLogicParser(parser_input = new FileInputStream(input_file));
		      
		      // For automatically detecting character set  
		      br = new BufferedReader(new InputStreamReader(new FileInputStream(input_file), "JISAutoDetect"));		      		     		      
		      // A script that ends normally never returns from this call, because the end of the
		      // file either exits or enters the interactive loop.
		      parser.FileInputModeStart();			      			
		}
		
		catch (FileNotFoundException e)  {		  	
			// The return still runs the finally block; parser_input is null there, so nothing is
			// closed.
			System.out.println ("PLMan Parser:  File " + input_file + " not found.");
			return;
		}
		
	    catch (ParseException e)  {	    	
	    	System.out.println("SYNTAX ERROR: The input formula is ill-formed (i.e., doesn't follow the syntax).  Input ignored...");
	        e.printStackTrace();	        
	    }	
		
		catch (TokenMgrError e) {
		    System.out.println("SYNTAX ERROR: Illegal token encountered in the input sentence.  Input ignored...");		    
		}

		catch (NumberFormatException e) {    	    	
		    System.out.println("NUMBER ERROR: Illegal input number found (maybe the input number is too big). Numbers accepted are 0, 1, 2, ..., 2147483647. Input ignored...");
		}

		catch (LookaheadSuccess e) {
	    	System.out.println("SYNTAX ERROR: The input formula is ill-formed (i.e., doesn't follow the syntax).  Input ignored...");
	        e.printStackTrace();
		}
		
		catch (Exception e) {	            	
	        System.out.println("ERROR: Unexpected exception occurred during processing the input. Program exitting...");
	        e.printStackTrace();
	    	System.exit(-1);
		}			
		// Only a script that failed returns here, since its end exits or opens the prompt. As in
		// recoveryFromException, the failed statement's list and description state is dropped.
		// The parser's stream is closed; br stays open, because a script that loaded this one
		// with :inputFile goes on reading its echo lines from br.
		finally {
			description_flag = false;
			formulaDescription = "";
			normalizeListState();
			try {
				if (parser_input != null) parser_input.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}	
  
	/**
	 * Recovers from a bad line in interactive mode by dropping any tokens still buffered: the
	 * parser is first pointed at an empty reader, then at System.in again, with a fresh token
	 * chain. The LIST state (flag and collected symbols) and the description flag and text are
	 * cleared too, since the failed statement may have set them.
	 */
	static private void recoveryFromException()  {  		
		parser.ReInit(new StringReader(""));
		parser.ReInit(System.in);
		
		description_flag = false;
		formulaDescription = "";
		normalizeListState();
	}
	
	static private void displayInstruction() {
        System.out.println("Negation symbol is either `~', `NOT', or the NOT symbol in Unicode.");
        System.out.println("Conjunction symbol is either `&', `AND', or the AND symbol in Unicode.");
        System.out.println("Disjunction symbol is either `|', `OR', or the OR symbol in Unicode.");
        System.out.println("Conditional symbol is either `=>', `IMPLIES', or the IMPLIES symbol in Unicode.");  
        System.out.println("Biconditional symbol is either `<=>', `IFF', or the IFF symbol in Unicode.");
        System.out.println("Truth symbol can be one of the following: `1', `TRUE', or `T'.");
        System.out.println("False symbol can be one of the following: `0', `FALSE', or `F'.\n");
        System.out.println("Please send a bug report or suggestions to <plman-support@mail.example>.");
        System.out.println("To exit the program, just input `:exit' at the prompt.\n");	
	}
	
	/**
	 * Produces a copy of the formula text in which every initialized symbol in the table is
	 * replaced by the string form of its value, so Lister sees assigned symbols as constants.
	 * values[i] is taken to be the entry for keys[i], and uninitialized symbols are left as
	 * written.
	 */
	private String replaceConstantSymbolsWithTheirValues(String input_string) {
		
		Object[] values = table.getValues();
		String[] keys   = table.getKeys();
		
		Replacer replacer = new Replacer(keys.length);
		
		String replaced_string = input_string;
		
		 for (int i = 0; i < keys.length; i++) {
			// Only entries with a value are substituted; description-only and declared-but-unset
			// symbols stay as symbols.
			if (((VariableEntry) values[i]).isInitialized() == true) {							
				Object var_value = ((VariableEntry) table.get(keys[i])).getValue();
				replaced_string = replacer.replaceSingleSymbol(replaced_string, keys[i], String.valueOf(var_value));								
			}
		}	

		return replaced_string;		
	}
	
	/**
	 * Reads PLMAN_SCRIPT_PATH from the process environment, which Ant's Execute returns as
	 * "NAME=value" strings. It returns "" when the variable is absent.
	 */
	private static String getPLManPath() {
		List env = Execute.getProcEnvironment();
		String path = "";
		
		Iterator iterator = env.iterator();
		String l;
		int i;
		
		while (iterator.hasNext() == true) {
			l = (String) iterator.next();
			// The entry is split at its first '=', so "PLMAN_SCRIPT_PATH=/a=b" yields "/a=b". If
			// the name appears more than once, the last match wins.
			i = l.indexOf('=');
			
			if ((i != -1) && ((l.substring(0, i)).equals("PLMAN_SCRIPT_PATH") == true))
				path = l.substring(i + 1);			
		}		
		return path;
	}

	private static boolean logicalSystemExists(String lsystem_name) {
		if (logical_systems_table.containsKey(lsystem_name) == true)
			return true;
		else
			return false;			
	}
	
	/**
	 * For example, input_index 3 gives "plman[3]> ".
	 */
	public static String insertPLManPrompt() {
		return  ("plman[" + input_index + "]" + "> ");
	}
	
	/**
	 * Prints "out[n]> True" or "out[n]> False" according to how current_system classifies the
	 * value, then the English wording when verbose_output is on. The index matches the prompt of
	 * the same line.
	 */
	public static void outputResult(Object truth_val) {
		String out = "out[" + input_index + "]> ";
		System.out.print(out + ((current_system.trueOrFalse(truth_val) == true) ? "True" : "False"));

		if (verbose_output == true)
			System.out.println("\t\t[ " + current_system.truthValueToEnglish(truth_val) + " ]");
		else
			System.out.println();
	}
	
	public LogicalSystem getCurrentSystem() {
		return current_system;	
	}
	
	/**
	 * Ends a list-style command: clears list_flag, the symbol count, the ordered symbol list and
	 * the membership set used to skip duplicates. The four must be cleared together, or the next
	 * command would start with symbols left over from this one.
	 */
	private static void normalizeListState() {
		list_flag = false;                
        nSentenceElements = 0;
                 
        sentence_symbols_vector.removeAllElements();
        symbols_in_vector.clear();		
	}
	
	/**
	 * Callers check the name with logicalSystemExists first; an unknown name would store null
	 * here.
	 */
	private static void changeLogicalSystem(String system_name) {
    	current_system = (LogicalSystem) logical_systems_table.get(system_name);
	}

	/*****************************************
	 * THE PLMAN GRAMMAR FOR FILE INPUT MODE FOLLOWS.
	 *****************************************/
	final public void FileInputModeStart() throws ParseException {
		// Parses a whole script. Each loop pass handles one line: it reads the matching raw line
		// from br, echoes it with a prompt and then parses it. Blank lines are read but not echoed
		// or numbered. At end of file the method either hands over to the prompt or exits.
		String temp = "";
    	
		label_1:
		while (true) {
			// Peeks at the next token's kind. The kind is cached in jj_ntk until a token is
			// consumed, which resets the cache to -1.
			switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
			case NUMBER:
			case EOL:
			case SEMICOLON:
			case LT:
			case LBRACE:
			case IMPLICIT_RELATION_REMOVE:
			case EXIT:
			case TRANSLATE:
			case LIST_COMMAND:
			case SET_SYSTEM:
			case CURRENT_SYSTEM:
			case VALID:
			case SATISFIABLE:
			case SWITCH_TO_INTERACTIVE_MODE:
			case INPUT_FILE:
			case CREATE_RELATION:
			case ADD_TO_RELATION:
			case REMOVE_FROM_RELATION:
			case SHOW_RELATION:
			case SET_RELATION:
			case SET_BORDERLINE:
			case TRUE:
			case FALSE:
			case NOT:
			case IDENTIFIER:
			case ECHO_STRING:
			case 52: {
				// Each parsed line is echoed from the parallel reader
				switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
				case NUMBER:
				case SEMICOLON:
				case TRUE:
				case FALSE:
				case NOT:
				case IDENTIFIER:
				case 52: {
					try {
						// The raw line is read before parsing, so the echoed input appears above
						// any result or warning it produces.
						temp = br.readLine();           
				    	input_index++;
					} catch (IOException e) {
						e.printStackTrace();
					}
			    	inputString = "";                          
			    	System.out.println (insertPLManPrompt() + temp);  
					StatementList();     	
					jj_consume_token(EOL);
					break;
				}
				// A blank line still advances br by one line to stay aligned with the token
				// stream, but it gets no prompt and no new index.
				case EOL: {
					try {
						temp = br.readLine();
					} catch (IOException e) {
						e.printStackTrace();
					}
					inputString = "";    	
					jj_consume_token(EOL);
					break;
				}
				case LT:
				case LBRACE:
				case IMPLICIT_RELATION_REMOVE:
				case EXIT:
				case TRANSLATE:
				case LIST_COMMAND:
				case SET_SYSTEM:
				case CURRENT_SYSTEM:
				case VALID:
				case SATISFIABLE:
				case SWITCH_TO_INTERACTIVE_MODE:
				case INPUT_FILE:
				case CREATE_RELATION:
				case ADD_TO_RELATION:
				case REMOVE_FROM_RELATION:
				case SHOW_RELATION:
				case SET_RELATION:
				case SET_BORDERLINE:
				case ECHO_STRING: {
					try {
						temp = br.readLine();
						input_index++;
					} catch (IOException e) {
						e.printStackTrace();
					}
			    	inputString = "";                           
			    	System.out.println (insertPLManPrompt() + temp); 
					Command();
					switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
					case SEMICOLON: {
						jj_consume_token(SEMICOLON);
						break;
						}
					default:
						// Records that this choice point was passed at the current token position;
						// generateParseException reads these marks to list the expected tokens.
						jj_la1[1] = jj_gen;
						;
					}
					jj_consume_token(EOL);
					break;
				}
				// No statement or command can start with this token.
				default:
					jj_la1[2] = jj_gen;
					// Kind -1 never matches, so this call always throws, and the exception carries
					// the tokens expected at this position.
					jj_consume_token(-1);
					throw new ParseException();
				}
				break;
			}
			// End of file: the switch command (SWITCH_TO_INTERACTIVE_MODE) leads back to the
			// interactive prompt; otherwise the program exits with status 0.
			default:
				jj_la1[0] = jj_gen;
				// An end-of-file token is the only way out of the loop.
				jj_consume_token(EOF);
				if (file_input_to_interactive_mode_flag == true) 
					runInteractiveMode();					
						
				else
					System.exit(0);			
				break label_1;
			}
		}
	}

  /**
   * Parses one interactive line: end of input, a blank line, a statement list or a single command,
   * each ending at EOL.
   */
  final public void Start() throws ParseException {
    switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
    // End of input terminates the program.
      case EOF:
           jj_consume_token(EOF);
          // Reached when System.in is exhausted, for example after end-of-file is typed or piped
          // input ends.
          System.exit(0);
          break;
      case NUMBER:
      case SEMICOLON:
      case TRUE:
      case FALSE:
      case NOT:
      case IDENTIFIER:
      case 52:
        // Formulas and assignments on the line run as they are parsed, so results print before the
        // EOL is checked. A bad token later on the line still lets the earlier statements take
        // effect.
        StatementList();
         jj_consume_token(EOL);
        break;
      case EOL:
           jj_consume_token(EOL);
          break;
      case LT:
      case LBRACE:
      case IMPLICIT_RELATION_REMOVE:
      case EXIT:
      case TRANSLATE:
      case LIST_COMMAND:
      case SET_SYSTEM:
      case CURRENT_SYSTEM:
      case VALID:
      case SATISFIABLE:
      case SWITCH_TO_INTERACTIVE_MODE:
      case INPUT_FILE:
      case CREATE_RELATION:
      case ADD_TO_RELATION:
      case REMOVE_FROM_RELATION:
      case SHOW_RELATION:
      case SET_RELATION:
      case SET_BORDERLINE:
      case ECHO_STRING:
        Command();
        // SEMICOLON after a command is optional; the statement ends at EOL.
        switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
          case SEMICOLON:
             jj_consume_token(SEMICOLON);
            break;
          default:
            jj_la1[3] = jj_gen;
            ;
        }
         jj_consume_token(EOL);
        break;
      default:
        jj_la1[4] = jj_gen;
        jj_consume_token(-1);
        throw new ParseException();
    }
  }

  /**
   * Statements are separated by SEMICOLON. The two-token lookahead keeps the loop going only when
   * another statement really follows, so a single trailing SEMICOLON is consumed separately below.
   */
  final public void StatementList() throws ParseException {
    // Parses "s1; s2; ..." and runs each statement as soon as it is parsed.
    Statement();
    label_2:
    while (true) {
      // jj_2_1 looks two tokens ahead for a SEMICOLON followed by the start of a statement. For
      // "p; q" the loop continues; for "p;" followed by EOL it stops and the switch below takes
      // the SEMICOLON.
      if (!jj_2_1(2)) break label_2;
       jj_consume_token(SEMICOLON);       
      Statement();
    }
    switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
      case SEMICOLON:
         jj_consume_token(SEMICOLON);
        break;
      default:
        jj_la1[5] = jj_gen;
        ;
    }
  }

  /**
   * Runs one statement. An assignment updates the table, a formula prints its value and a lone
   * SEMICOLON does nothing.
   */
  final public void Statement() throws ParseException {        
    // Two tokens are needed to tell an assignment (symbol followed by VALUE_ASSIGN or
    // DESCRIPTION_ASSIGN) from a formula that starts with a symbol.
    if (jj_2_2(2)) {
      AssignmentExpressionList();
    } else {
      switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
        case NUMBER:
        case TRUE:
        case FALSE:
        case NOT:
        case IDENTIFIER:
        case 52:
            // The formula is evaluated while it is parsed, and the resulting value is printed at
            // once.
            outputResult(PropositionalExpression());            						
          break;
        case SEMICOLON:
           jj_consume_token(SEMICOLON);
          break;
        default:
          jj_la1[6] = jj_gen;
          jj_consume_token(-1);
          throw new ParseException();
      }
    }
  }

  /**
   * Top of the formula grammar; the value comes straight from Formula.
   */
  final public Object PropositionalExpression() throws ParseException {
	Object ret_val;    
	
    ret_val = Formula();
    return ret_val;
  }

  /**
   * Every formula position in the grammar (assignments, commands, brackets and entailment) enters
   * evaluation here.
   */
  final public Object Formula() throws ParseException {
	Object ret_val;
    ret_val = AdditiveExpression();
    return ret_val;
  }

  /**
   * Lowest-precedence level for IMPLIES and IFF. The right operand is a full AdditiveExpression,
   * so "p => q <=> r" is evaluated as p => (q <=> r), and each operand to the left is a
   * MultiplicativeExpression.
   */
  final public Object AdditiveExpression() throws ParseException {
	Object ret_val1 = null;
	Object ret_val2 = null;    

    ret_val1 = MultiplicativeExpression();
    label_3:
    while (true) {
      // The loop can only run once: the recursive call has already consumed any later IMPLIES/IFF
      // operators before control returns here.
      if (!jj_2_3(2)) break label_3;
      switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
        case IMPLIES: {
			Token t = jj_consume_token(IMPLIES);
			// The operator image is appended to the formula text before the right operand, keeping
			// inputString in source order.
			inputString = inputString.concat(t.image + " ");
			if (description_flag == true) formulaDescription = formulaDescription.concat("implies ");
        	
			ret_val2 = AdditiveExpression();
			// Combines the values through current_system, so the same text evaluates by the truth
			// table of whichever system is selected.
			ret_val1 = current_system.interpretImplies(ret_val1, ret_val2);
          break;
        }
        case IFF: {
        	Token t = jj_consume_token(IFF);
        	inputString	= inputString.concat(t.image + " ");
        	if (description_flag == true) formulaDescription = formulaDescription.concat("if and only if ");
        	
        	ret_val2 = AdditiveExpression();
        	ret_val1 = current_system.interpretIff(ret_val1, ret_val2);
          break;
        }
        default:
          jj_la1[7] = jj_gen;
          jj_consume_token(-1);
          throw new ParseException();
      }
    }
      
    return ret_val1;
  }

  /**
   * Parses one or more assignments separated by COMMA and applies each one before the next is
   * parsed, so a later assignment on the same line can use an earlier one.
   */
  final public void AssignmentExpressionList() throws ParseException {
    AssignmentExpression();
    label_4:
    while (true) {
      switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
        case COMMA:
           jj_consume_token(COMMA);
          AssignmentExpression();
          break;
        default:
          jj_la1[8] = jj_gen;
          break label_4;
      }
    }
  }

  final public void AssignmentExpression() throws ParseException {
	// Both alternatives begin with IDENTIFIER, so the second token (VALUE_ASSIGN or
	// DESCRIPTION_ASSIGN) decides the branch.
	if (jj_2_4(2)) {
    	ValueAssignmentExpression();        	
        
      } else if (jj_2_5(2)) {
    	DescriptionAssignmentExpression();
    	
      } else {
        jj_consume_token(-1);
        throw new ParseException();
      }
  }

  /**
   * Evaluates the right side as a formula and stores the resulting value, not the formula. After
   * "q" is assigned from an expression over "p", later changes to "p" do not change "q".
   */
  final public void ValueAssignmentExpression() throws ParseException {
  	Token name;
  	Object value;
    name = jj_consume_token(IDENTIFIER);
     jj_consume_token(VALUE_ASSIGN);
    value = Formula();
    // Under FDE the right side has already been parsed and evaluated, so its warnings still print,
    // but nothing is stored.
    if (current_system.getSystemName().equals("FDE") != true)
    	table.put(name.image, value);    	
    else {
      System.out.println("The input ignored...");
      System.out.println("( Current logical system `" + current_system.getSystemName() + "' evaluates expression in terms of 'relation', not by 'value'.");
      System.out.println("In order to add an element to an existing relation, use the expression \":addR ExistingRelation <symbol, value>\" (e.g., :addR  R1 <a, 0>) instead. )");
    }
  }

  /**
   * Stores a description for a symbol, which the translate command later uses in place of the
   * symbol name.
   */
  final public void DescriptionAssignmentExpression() throws ParseException {
	Token name;
	String description;
    name = jj_consume_token(IDENTIFIER);
     jj_consume_token(DESCRIPTION_ASSIGN);
    description = jj_consume_token(STRING_LITERAL).image;
    // Drops the surrounding quote characters of the literal, so a literal of length n yields n - 2
    // characters.
    description = description.substring(1, description.length() - 1);
    // The regular expression matches a backslash followed by a quote and turns it into a bare
    // quote, so the literal "say \"hi\"" becomes: say "hi".
    description = description.replaceAll("\\\\\"", "\"");
    
    // Create VariableEntry object() to be stored in the Table.
    table.put(name.image, null, description);		
  }

  /**
   * Level for AND and OR, which share one precedence and group to the right, so "p & q | r"
   * evaluates as p & (q | r). Both bind tighter than IMPLIES and IFF.
   */
  final public Object MultiplicativeExpression() throws ParseException {
	Object ret_val1 = null;
	Object ret_val2 = null;     
	
    ret_val1 = UnaryExpression();
    label_5:
    while (true) {
      // Continues only when AND or OR is followed by a token that can start a unary expression
      // (NOT, NUMBER, TRUE, FALSE, IDENTIFIER or the opening bracket).
      if (!jj_2_6(2)) break label_5;
      switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
        case AND: {
        	Token t = jj_consume_token(AND);
        	inputString	= inputString.concat(t.image + " ");
        	if (description_flag == true) formulaDescription = formulaDescription.concat("and ");
        
        	ret_val2 = MultiplicativeExpression();
        	ret_val1 = current_system.interpretAnd(ret_val1, ret_val2);
          break;
        }
        case OR: {
			Token t = jj_consume_token(OR);
        	inputString	= inputString.concat(t.image + " ");
        	if (description_flag == true) formulaDescription = formulaDescription.concat("or ");
        	
        	ret_val2 = MultiplicativeExpression();
        	ret_val1 = current_system.interpretOr(ret_val1, ret_val2);
          break;
        }
        default:
          jj_la1[9] = jj_gen;
          jj_consume_token(-1);
          throw new ParseException();
      }
    }
    return ret_val1;
  }

  /**
   * Either an atom or NOT applied to another unary expression, so repeated negations such as "~~p"
   * nest to any depth.
   */
  final public Object UnaryExpression() throws ParseException {
  	Token t;
  	Object ret_val;
    switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
      case NUMBER:
      case TRUE:
      case FALSE:
      case IDENTIFIER:
      case 52:
        ret_val = AtomicExpression();
        return ret_val;
      case NOT:
        t = jj_consume_token(NOT);
        // Like other tokens, the negation image is appended with a trailing space, so "NOT p" is
        // not recorded as the atom "NOTp".
        inputString	= inputString.concat(t.image + " ");
        if (description_flag == true) formulaDescription = formulaDescription.concat("it is not the case that ");

        ret_val = UnaryExpression();
        // Negation is applied after the operand is evaluated, so in "~~p" the inner NOT is applied
        // first.
        ret_val = current_system.interpretNot(ret_val);
        return ret_val;
      default:
        jj_la1[10] = jj_gen;
        jj_consume_token(-1);
        throw new ParseException();
    }
  }

  /**
   * Evaluates a constant, a symbol or a bracketed formula; token kinds 52 and 53 open and close
   * the bracket.
   */
  final public Object AtomicExpression() throws ParseException {
  	Token symbol;
  	Token number;
    switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
      case NUMBER: {
      	number = jj_consume_token(NUMBER);
      	inputString	= inputString.concat(number.image + " ");
		if (description_flag == true) formulaDescription = 
			formulaDescription.concat(number.image + " ");

		// The number's text is converted to a truth value by current_system, so the same digits
		// can mean different values in different systems.
		return current_system.getCorrespondingNumberFormat(number.toString());
      }
      case TRUE: {
      	symbol = jj_consume_token(TRUE);
      	inputString	= inputString.concat(symbol.image + " ");
        if (description_flag == true) formulaDescription = formulaDescription.concat(symbol.image + " "); 	
      	return current_system.getTrueValue();
      }
      case FALSE: {
		symbol = jj_consume_token(FALSE);        	
      	inputString	= inputString.concat(symbol.image + " ");
		if (description_flag == true) formulaDescription = formulaDescription.concat(symbol.image + " "); 
		
		return current_system.getFalseValue();
      }
      case IDENTIFIER:
      return Symbol();
      case 52: {
      	// Bracketed sub-formula
        Object result;
      	Token open = jj_consume_token(52);
      	inputString	= inputString.concat(open.image + " ");
		if (description_flag == true) formulaDescription = formulaDescription.concat("[ ");
      	
      	// The bracket encloses a full Formula, so any operator can appear inside it and its value
      	// is returned unchanged.
      	result = Formula();
      	Token close = jj_consume_token(53);
		inputString	= inputString.concat(close.image + " ");
		if (description_flag == true) formulaDescription = formulaDescription.concat("] ");
      	
      	return result;
      }
      default:
        jj_la1[11] = jj_gen;
        jj_consume_token(-1);
        throw new ParseException();
    }
  }

  /**
   * Resolves a symbol to a value and, depending on the flags, also records it for listing and adds
   * its description. Under FDE every path ends in the system's own interpretSymbol; in other
   * systems the table value or a fallback is used.
   */
  final public Object Symbol() throws ParseException {
  	Token name;
    name = jj_consume_token(IDENTIFIER);
      	inputString	= inputString.concat(name.image + " ");

      	if (description_flag == true)  {
			// A declared symbol with a non-empty description is quoted with that text; otherwise,
			// and for undeclared symbols, the name itself is quoted.
			if (table.exists(name.image) == true) {
				if (((VariableEntry) table.get(name.image)).getDescription().equals("") == false)
	      			formulaDescription = formulaDescription.concat("\"" + ((VariableEntry) table.get(name.image)).getDescription() + "\"" + " ");
				else 
					formulaDescription = formulaDescription.concat("`" + name.image + "'" + " ");				
			}			
			else 	
				formulaDescription = formulaDescription.concat("`" + name.image + "'" + " ");
     	}

      	
		// If the symbol is already defined in a VariableTable,
		// check whether the symbol is initialized or uninitialized.    
		if (table.exists(name.image) == true)  {                    
			// Only the first occurrence is recorded, so "p & p & q" yields two symbols in order of
			// first appearance. The membership set stops duplicates from entering the vector.
			if ((list_flag == true) && (symbols_in_vector.containsKey(name.image) == false)) {    
				nSentenceElements++;
				symbols_in_vector.put(name.image, "");
				sentence_symbols_vector.add(table.get(name.image));
			}
		
		
			if (((VariableEntry) table.get(name.image)).isInitialized() == false)  {
				// In a translate pass the value is not used, so an uninitialized symbol quietly
				// evaluates to true instead of printing a warning.
				if ((description_flag == true) && (list_flag == false)){ 	   	
					if (current_system.getSystemName().equals("FDE") != true)
						return current_system.getTrueValue();
					else
						return ((LogicalSystems.SystemFDE) current_system).interpretSymbol(name.image);
				}  
		
				else {
					// Otherwise the missing value prints a warning and falls back to the system's
					// false value.
					if (current_system.getSystemName().equals("FDE") != true){
			      		System.out.println("Propositional atom `" + name.image + "' is uninitialized (i.e. declared, but doesn't have its value). Returning False ( value: " + (current_system.getFalseValue()).toString() + " ) instead... "); 
					  	return current_system.getFalseValue();
					}
					else 
						return ((LogicalSystems.SystemFDE) current_system).interpretSymbol(name.image);
				}
		  	}
		  	else {
				if (current_system.getSystemName().equals("FDE") != true)
					return ((VariableEntry) table.get(name.image)).getValue();
				else
					return ((LogicalSystems.SystemFDE) current_system).interpretSymbol(name.image);
			}
		}    
		else {
			// Undeclared symbols met while listing are added as new entries with no value; the
			// entry's other arguments are passed as 1 and false.
			if (list_flag == true) {
				if (symbols_in_vector.containsKey(name.image) == false) {    
					nSentenceElements++;
					symbols_in_vector.put(name.image, "");
					sentence_symbols_vector.add(new VariableEntry(name.image, null, 1, false ));
				}
			}
			else if (description_flag == false) {
				if (current_system.getSystemName().equals("FDE") != true) {
					System.out.println("Propositional atom `" + name.image + "' is undeclared. " + "Returning False ( value: " + (current_system.getFalseValue()).toString() + " ) instead. ");
					return current_system.getFalseValue();
				}
				else
					return ((LogicalSystems.SystemFDE) current_system).interpretSymbol(name.image);
			}	
				  
			// Reached only while listing or translating an undeclared symbol, so no warning is
			// printed.
			if (current_system.getSystemName().equals("FDE") != true)
				return current_system.getFalseValue();
			else
				return ((LogicalSystems.SystemFDE) current_system).interpretSymbol(name.image);                     
		}    
  }

  /**
   * Parses and runs one command. Relation commands work on the table or on current_relation,
   * list-style commands reuse the formula grammar with list_flag set, and the rest change or show
   * system state.
   */
  final public void Command() throws ParseException {
  	Token file_name, relation_name, system_name;
  	OrderedPair ordered_pair;  
  	BinaryTwoValuedRelation arb_relation;

	Lister lister;    
    switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {

    /* COMMANDS ON THE RELATION SET FOR THE CURRENT SYSTEM */
      case LT:
           // Adds one or more pairs to the relation set by :setR; pairs are separated by COMMA.
           // Without a current relation each pair prints a hint and the parse still continues.
           ordered_pair = OrderedPairExpression();
           
              if (current_relation != null) {
                  if (current_relation.add(ordered_pair) == true)
                      System.out.println("Pair " + ordered_pair.toString() + " added to the current relation.");
                  else
                      System.out.println("WARNING: Pair " + ordered_pair.toString() + " could not be added.");
              }
              else
                  System.out.println("A relation for the system is not yet set. One can do so by inputting:\n:setR ExistingRelationSymbol\n\nIf no relation is available, one can make a creation of such an object by inputting:\n:createR NonExistingRelationSymbol");
            label_10:
            while (true) {
              switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
                case COMMA:
                   jj_consume_token(COMMA);
                  ordered_pair = OrderedPairExpression();
                  
                      if (current_relation != null) {
                          if (current_relation.add(ordered_pair) == true)
                              System.out.println("Pair " + ordered_pair.toString() + " added to the current relation.");
                          else
                              System.out.println("WARNING: Pair " + ordered_pair.toString() + " could not be added.");
                      }
                      else
                          System.out.println("A relation for the system is not yet set. One can do so by inputting:\n:setR ExistingRelationSymbol\n\nIf no relation is available, one can make a creation of such an object by inputting:\n:createR NonExistingRelationSymbol");
                  break;
                default:
                  jj_la1[12] = jj_gen;
                  break label_10;
              }
            }
          break;
      case LBRACE:
           EntailmentExpression();
          break;
      case IMPLICIT_RELATION_REMOVE:
           jj_consume_token(IMPLICIT_RELATION_REMOVE);
           ordered_pair = OrderedPairExpression();
           
              if (current_relation != null) {
                  if (current_relation.remove(ordered_pair) == true)
                      System.out.println("Pair " + ordered_pair.toString() + " removed from the current relation.");
                  else
                      System.out.println("WARNING: Pair " + ordered_pair.toString() + " could not be removed. ");
              }
              else
                  System.out.println("A relation for the system is not yet set. One can do so by inputting:\n:setR ExistingRelationSymbol\n\nIf no relation is available, one can make a creation of such an object by inputting:\n:createR NonExistingRelationSymbol");
            label_11:
            while (true) {
              switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
                case COMMA:
                   jj_consume_token(COMMA);
                  ordered_pair = OrderedPairExpression();
                  
                      if (current_relation != null) {
                          if (current_relation.remove(ordered_pair) == true)
                              System.out.println("Pair " + ordered_pair.toString() + " removed from the currently set relation.");
                          else
                              System.out.println("WARNING: Pair " + ordered_pair.toString() + " could not be removed.");
                      }
                      else
                          System.out.println("A relation for the system is not yet set. One can do so by inputting:\n:setR ExistingRelationSymbol\n\nIf no relation is available, one can make a creation of such an object by inputting:\n:createR NonExistingRelationSymbol");
                  break;
                default:
                  jj_la1[13] = jj_gen;
                  break label_11;
              }
            }
          break;

      case EXIT:
           jj_consume_token(EXIT);     
              System.exit(0);   // quit
          break;      

      case TRANSLATE:
           jj_consume_token(TRANSLATE);
           
                // The flag must be set before Formula so every token adds its words, and cleared
                // after so later formulas do not. If Formula throws, the recovery code clears it
                // instead.
                description_flag = true;
                // The formula's value is ignored; only the English text built during parsing is
                // printed.
                Formula();
                System.out.println(formulaDescription);
                description_flag = false;
                formulaDescription = "";          
          break;
      case LIST_COMMAND:
           jj_consume_token(LIST_COMMAND);           
                
	            // With list_flag set, Formula fills sentence_symbols_vector with the formula's
	            // distinct symbols, and Lister uses them with the rebuilt text to print the table.
	            list_flag = true;          
            	Formula();            
           	if (list_flag == true) { // all symbols are declared or defined 
	              if (current_system.truthTableConstructable() == true) {	              	
	              	lister = new Lister(current_system, inputString, sentence_symbols_vector, parser);   
	           		System.out.println();
	           		lister.listReversed();
		  		}
		  		else
					System.out.println("`:table' command is disabled within this system since truth tables are not constructable within this system.");
           	}
           	else              
           		System.out.println("Some undeclared symbols found... You must declare all symbols in the sentence to use LIST.");
          	// Runs on every path that finishes, so the next command starts with no collected
          	// symbols.
          	normalizeListState();
          break;    
      case SET_SYSTEM: {
           jj_consume_token(SET_SYSTEM);
           system_name = jj_consume_token(STRING_LITERAL);
              // The name is the string literal without its surrounding quote characters.
              String new_system_name = system_name.image.substring(1, system_name.image.length() - 1);
              
              if (logicalSystemExists(new_system_name) == true) {
                  // Cleared before switching so that a relation chosen under one system is not
                  // used by the next one.
                  current_relation = null;
                  changeLogicalSystem(new_system_name);
              }
              else {
                  System.out.println("WARNING: Either logical system `" + new_system_name + "' doesn't exist or is not yet implemented.");
                  System.out.println("Current logical system `" + current_system.getSystemName() + "'  will be used continually.");
              }
          break;
      }
      case CURRENT_SYSTEM:
           jj_consume_token(CURRENT_SYSTEM);
            System.out.println(current_system.getSystemName());
          break;
      case VALID:
           jj_consume_token(VALID);
           
              // Same symbol collection as the list command, but the result is one truth value
              // printed as true or false.
              list_flag = true;                
            	Formula();            
           	if (list_flag == true) { // all symbols are declared or defined 
              	if (current_system.truthTableConstructable() == true) {	            	
              		if (new Lister(current_system, inputString, sentence_symbols_vector, parser).isValid() == true)
            			outputResult(current_system.getTrueValue());
		        	else
            			outputResult(current_system.getFalseValue());
        		}            	
        		else
					System.out.println("`:satisfiable' command is disabled within this system since truth tables are not constructable within this system.");
            }
            else              
            	System.out.println("Some undeclared symbols found... You must declare all symbols in the sentence to use LIST.");
            	
            normalizeListState();
          break;      
      case SATISFIABLE:
           jj_consume_token(SATISFIABLE);
           
              list_flag = true;                
            	Formula();            
           	if (list_flag == true) { // all symbols are declared or defined 
            	if (current_system.truthTableConstructable() == true) {	            		                
            		if (new Lister(current_system, inputString, sentence_symbols_vector, parser).isSatisfiable() == true)
	            		outputResult(current_system.getTrueValue());
	            	else
            			outputResult(current_system.getFalseValue());
            	}	
	            else   
	            	System.out.println("`:satisfiable' command is disabled within this system since truth tables are not constructable within this system.");
            }
            else              
            	System.out.println("Some undeclared symbols found... You must declare all symbols in the sentence to use LIST.");
            	
            normalizeListState();
          break; 
      
      case SWITCH_TO_INTERACTIVE_MODE:
           jj_consume_token(SWITCH_TO_INTERACTIVE_MODE);
          
	            // Nothing happens at once; the flag is read at the end of the script (see
	            // FileInputModeStart) and by runInteractiveMode.
	            file_input_to_interactive_mode_flag = true;
          break;      
      case INPUT_FILE:
           jj_consume_token(INPUT_FILE);
           file_name = jj_consume_token(STRING_LITERAL);                 
                // The script name is resolved against PLMAN_SCRIPT_PATH. Running the nested script
                // replaces the shared parser and br, and if that script ends normally the process
                // exits or opens the prompt from inside it.
                String script_path = getPLManPath();
		    	String script_name = file_name.image.substring(1, file_name.image.length() - 1);
		    	
		    	if (script_path.equals("") == true) {
		    		System.out.println("The environment variable `PLMAN_SCRIPT_PATH' isn't set correctly. ");
		    	}	    
		    	else
		    		runFileInputMode(script_path + System.getProperty("file.separator") + script_name);
		    	
		        // Reached only when the variable is unset or the nested script failed, because a
		        // script that ends normally never returns.
		        System.out.println(script_path);
          break;

    /* COMMANDS TO MANIPULATE RELATIONS */
      case CREATE_RELATION:
           jj_consume_token(CREATE_RELATION);           
           relation_name = jj_consume_token(IDENTIFIER);                       
          // The relation literal is parsed in full before it is stored, so a syntax error inside
          // it creates nothing.
          arb_relation = BinaryRelationalSet();
          
                // The relation is stored as the symbol's value, replacing any earlier entry of
                // that name.
                table.put(relation_name.image, arb_relation);   
                System.out.println("Relation `" + relation_name.image + "' is now created.");
          break;
      case ADD_TO_RELATION:
           jj_consume_token(ADD_TO_RELATION);
           relation_name = jj_consume_token(IDENTIFIER);
           ordered_pair = OrderedPairExpression();             
           
              // If the relation is already defined in a VariableTable,
              if (table.exists(relation_name.image) == true) {
                    // The symbol's stored value must itself be a relation, so plain truth-valued
                    // symbols are rejected with a warning.
                    Object value = (((VariableEntry) table.get(relation_name.image)).getValue()); 
                      
                    // check whether the imported object is indeed a instance of a BinaryTwoValuedRelation class
                    if (value instanceof BinaryTwoValuedRelation) {
                        if (((BinaryTwoValuedRelation) value).add(ordered_pair) == true) 
                            System.out.println("Pair " + ordered_pair.toString() + " added to the current relation.");
                        else
                            System.out.println("WARNING: Pair " + ordered_pair.toString() + " could not be added.");
                    }
                    else 
                        System.out.println("WARNING: Symbol `" + relation_name.image + "' is not an relation object. " + "The ordered pair " + ordered_pair.toString() + " cannot be added.");
                  }    
                  else 
                    System.out.println("WARNING: Symbol `" + relation_name.image + 
                                                "' doesn't exist." + 
                                                "The ordered pair " + ordered_pair.toString() + " cannot be added.");
            // Further pairs are looked up again and handled the same way as the first.
            label_6:
            while (true) {
              switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
                case COMMA:
                   jj_consume_token(COMMA);
                  ordered_pair = OrderedPairExpression();
                  
                      // If the symbol is already defined in a VariableTable,
                      if (table.exists(relation_name.image) == true) {
                            Object value = (((VariableEntry) table.get(relation_name.image)).getValue()); 
                              
                            // check whether the imported object is indeed a instance of a BinaryTwoValuedRelation class
                            if (value instanceof BinaryTwoValuedRelation) {
                                if (((BinaryTwoValuedRelation) value).add(ordered_pair) == true) 
                                    System.out.println("Pair " + ordered_pair.toString() + " added to the current relation.");
                                else
                                    System.out.println("WARNING: Pair " + ordered_pair.toString() + " could not be added.");
                            }
                            else 
                                System.out.println("WARNING: Symbol `" + relation_name.image + "' is not an relation object. " + "The ordered pair " + ordered_pair.toString() + " cannot be added.");
                        }    
                        else 
                            System.out.println("WARNING: Symbol `" + relation_name.image + 
                                                        "' doesn't exist." + 
                                                        "The ordered pair " + ordered_pair.toString() + " cannot be added.");
                  break;
                default:
                  jj_la1[14] = jj_gen;
                  break label_6;
              }
            }
          break;
      case REMOVE_FROM_RELATION:
           jj_consume_token(REMOVE_FROM_RELATION);
           relation_name = jj_consume_token(IDENTIFIER);
           ordered_pair = OrderedPairExpression();
          
             // If the relation is already defined in a VariableTable,
             if (table.exists(relation_name.image) == true) {
                 // Works like the add command, but takes each pair out of the named relation.
                 Object value = (((VariableEntry) table.get(relation_name.image)).getValue());
                 
                 // check whether the imported object is indeed a instance of a BinaryTwoValuedRelation class
                 if (value instanceof BinaryTwoValuedRelation) {
                     if (((BinaryTwoValuedRelation) value).remove(ordered_pair) == true) 
                         System.out.println("Pair " + ordered_pair.toString() + " removed from the current relation.");
                     else
                         System.out.println("WARNING: Pair " + ordered_pair.toString() + " could not be removed. ");
                   }
                 else 
                     System.out.println("WARNING: Symbol `" + relation_name.image + "' is not an relation object. " + "The ordered pair " + ordered_pair.toString() + " cannot be removed.");
                }    
                else 
                    System.out.println("WARNING: Symbol `" + relation_name.image + 
                                                "' doesn't exist." + 
                                                "The ordered pair " + ordered_pair.toString() + " cannot be removed.");
            label_7:
            while (true) {
              switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
                case COMMA:
                   jj_consume_token(COMMA);
                  ordered_pair = OrderedPairExpression();
                  
                     // If the relation is already defined in a VariableTable,
                     if (table.exists(relation_name.image) == true) {
                         Object value = (((VariableEntry) table.get(relation_name.image)).getValue());
                         
                         // check whether the imported object is indeed a instance of a BinaryTwoValuedRelation class
                         if (value instanceof BinaryTwoValuedRelation) {
                             if (((BinaryTwoValuedRelation) value).remove(ordered_pair) == true) 
                                 System.out.println("Pair " + ordered_pair.toString() + " removed from the current relation.");
                             else
                                 System.out.println("WARNING: Pair " + ordered_pair.toString() + " could not be removed. ");
                           }
                         else 
                             System.out.println("WARNING: Symbol `" + relation_name.image + "' is not an relation object. " + "The ordered pair " + ordered_pair.toString() + " cannot be added.");
                        }    
                        else 
                            System.out.println("WARNING: Symbol `" + relation_name.image + 
                                                        "' doesn't exist." + 
                                                        "The ordered pair " + ordered_pair.toString() + " cannot be added.");
                  break;
                default:
                  jj_la1[15] = jj_gen;
                  break label_7;
              }
            }
          break;
      case SHOW_RELATION:
           jj_consume_token(SHOW_RELATION);
           // Prints every pair of a named relation whether or not it is the current one.
           relation_name = jj_consume_token(IDENTIFIER);
           // If the symbol is already defined in a VariableTable,
          if (table.exists(relation_name.image) == true) {
              Object value = (((VariableEntry) table.get(relation_name.image)).getValue()); 
              
              // Check whether the imported object is indeed a instance of a BinaryTwoValuedRelation class
              if (value instanceof BinaryTwoValuedRelation) 
                    ((BinaryTwoValuedRelation) value).printAllRelations();
              else 
                System.out.println("WARNING: Symbol `" + relation_name.image + "' is not an relation object.");
          }    
          else 
            System.out.println("WARNING: Symbol `" + relation_name.image + "' doesn't exist.");
          break;
      
      case SET_RELATION:
           jj_consume_token(SET_RELATION);
           relation_name = jj_consume_token(IDENTIFIER);
          
              // If the symbol is already defined in a VariableTable,
              if (table.exists(relation_name.image) == true) {
                  Object value = (((VariableEntry) table.get(relation_name.image)).getValue()); 
                  
                  // check whether the imported object is indeed a instance of a dataset of binary symbols
                  if ((value instanceof BinaryTwoValuedRelation) 
                   && (current_system.getSystemName().equals("FDE") == true)) {
                      // Held in current_relation for the operator commands and also handed to the
                      // FDE system for evaluation.
                      current_relation = (BinaryTwoValuedRelation) value;                                                
                      ((LogicalSystems.SystemFDE) current_system).setRelation(current_relation);                       
                      System.out.println("Relation for the current system is now set to `" + relation_name.image + "'.");            
                  }    
                  else 
                  System.out.println("WARNING: Symbol `" + relation_name.image + "' is not an relation object. The attempt failed...");
            }    
            else 
              System.out.println("WARNING: Symbol `" + relation_name.image + "' doesn't exist. The attempt failed...");
          break;
          
    /* SYSTEM SPECIFIC COMMANDS */
      case SET_BORDERLINE: {
           jj_consume_token(SET_BORDERLINE);
           Token border_line = jj_consume_token(NUMBER);
           
          	 // Only system "L" has a border line; the NUMBER text is read as a double.
          	 if (current_system.getSystemName().equals("L") == true)
           		((LogicalSystems.SystemL) current_system).setBorderLine(Double.parseDouble(border_line.image));
           	else {               
              System.out.println("There is not truth value border line in this system.");
              System.out.println("Request rejected...");             
          }
          break;
      }

      case ECHO_STRING: {
           String line = jj_consume_token(ECHO_STRING).image;
           // Prints the token image without its first two characters.
           System.out.println(line.substring(2, line.length()));
          break;
      }
      default:
        jj_la1[16] = jj_gen;
        jj_consume_token(-1);
        throw new ParseException();
    }
  }

  /**
   * Parses a brace-enclosed list of pairs into a new relation. "{ }" gives an empty relation,
   * because the pair list is entered only when LT and IDENTIFIER come next.
   */
  final public BinaryTwoValuedRelation BinaryRelationalSet() throws ParseException {  
  	BinaryTwoValuedRelation arb_relation = new BinaryTwoValuedRelation();
  	OrderedPair ordered_pair = null;
    jj_consume_token(LBRACE);
    // The lookahead accepts an empty set: if LT and a symbol do not follow the opening token, it
    // goes straight to the closing token.
    if (jj_2_7(2)) {
      ordered_pair = OrderedPairExpression();
      // The result of add is ignored here, so a pair the relation refuses is dropped without a
      // message.
      arb_relation.add(ordered_pair);
      label_8:
      while (true) {
        switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
          case COMMA:
             jj_consume_token(COMMA);
          ordered_pair = OrderedPairExpression();
            					arb_relation.add(ordered_pair);
            break;
          default:
            jj_la1[17] = jj_gen;
            break label_8;
        }
      }
    }
    jj_consume_token(RBRACE);
    return arb_relation;
  }

  /**
   * Parses "< symbol, value >", where the value may be a NUMBER or an IDENTIFIER. Both parts are
   * kept as their token text.
   */
  final public OrderedPair OrderedPairExpression() throws ParseException {
  Token fst, snd;

    jj_consume_token(LT);
    fst = jj_consume_token(IDENTIFIER);
     jj_consume_token(COMMA);
    switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
      case NUMBER:
        snd = jj_consume_token(NUMBER);
        break;
      case IDENTIFIER:
        snd = jj_consume_token(IDENTIFIER);
        break;
      default:
        jj_la1[18] = jj_gen;
        jj_consume_token(-1);
        throw new ParseException();
    }
    jj_consume_token(GT);
    return new OrderedPair(fst.image, snd.image);
  }

  /**
   * Checks whether the premises in braces entail the formula after MODELS. Every formula is parsed
   * with list_flag set, so symbols from all of them collect in one list. The premise texts are
   * joined with conjunctions, and the negated conclusion is appended before the text goes to
   * Lister.
   */
  final public void EntailmentExpression() throws ParseException {
  	String new_input_string = ""; 
    jj_consume_token(LBRACE);
    list_flag = true;
     Formula();                
    // inputString holds only this premise's text, because it is cleared after each one.
    new_input_string = "( " + inputString + " )";
    inputString      = "";
    label_9:
    while (true) {
      switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
        case COMMA:
           jj_consume_token(COMMA);
            Formula();
            // For "{p, p => q}" the text grows to "( p  ) & ( p => q  )"; the doubled space comes
            // from each token's trailing space.
            new_input_string = new_input_string.concat(" & ( " + inputString + " )");
            inputString = "";
          break;
        default:
          jj_la1[19] = jj_gen;
          break label_9;
      }
    }         
    jj_consume_token(RBRACE);
    jj_consume_token(MODELS);
     // After this call inputString holds the conclusion's text alone.
     Formula();    
    switch ((jj_ntk==-1)?jj_ntk():jj_ntk) {
      case EOF:
           jj_consume_token(EOF);
          break;
      default:
        jj_la1[20] = jj_gen;
        ;
    }
                     
    	// Only CPL, K3 and L3 are checked; any other system prints a notice, but its symbols were
    	// already collected and are cleared below.
    	if ((current_system.getSystemName().equals("CPL") == true) 
    	 || (current_system.getSystemName().equals("K3") == true)
    	 	 || (current_system.getSystemName().equals("L3") == true)) {
          // Append the negated conclusion to the premises.
          if (new_input_string.equals("") == false)
	          new_input_string = new_input_string.concat(" & (  ~( " + inputString + " )  )");
            
	      // Initialized symbols are replaced by their values before the text reaches Lister, so
	      // only unassigned symbols vary in the check.
	      Lister lister = new Lister(current_system, replaceConstantSymbolsWithTheirValues(new_input_string), sentence_symbols_vector, parser);
	      boolean ret_val = lister.models();               
	                                                  
	      // Cleared before the result is printed, so the shared state is clean even if printing
	      // fails.
	      normalizeListState();          
	                                                          
	      if (ret_val == true)
	        outputResult(current_system.getTrueValue());
	      else
	        outputResult(current_system.getFalseValue());	          
        }
        else {
        	System.out.println("Currently, entailment operator ( |= ) is not supported in system `" + current_system.getSystemName() + "'.");
            normalizeListState();
        }          	                          
  }

  /**
   * Each jj_2_k runs a lookahead of at most xla tokens from the current token without consuming
   * anything. It returns true when the tokens match, either because jj_3_k finds no mismatch or
   * because jj_scan_token throws LookaheadSuccess once the budget is used up. The finally block
   * logs the attempt for error reports.
   */
  private boolean jj_2_1(int xla) {
    // jj_la is the remaining token budget, and jj_scanpos and jj_lastpos start at the last
    // consumed token.
    jj_la = xla; jj_lastpos = jj_scanpos = token;
    try { return !jj_3_1(); }
    catch(LookaheadSuccess ls) { return true; }
    finally { jj_save(0, xla); }
  }

  private boolean jj_2_2(int xla) {
    jj_la = xla; jj_lastpos = jj_scanpos = token;
    try { return !jj_3_2(); }
    catch(LookaheadSuccess ls) { return true; }
    finally { jj_save(1, xla); }
  }

  private boolean jj_2_3(int xla) {
    jj_la = xla; jj_lastpos = jj_scanpos = token;
    try { return !jj_3_3(); }
    catch(LookaheadSuccess ls) { return true; }
    finally { jj_save(2, xla); }
  }

  private boolean jj_2_4(int xla) {
    jj_la = xla; jj_lastpos = jj_scanpos = token;
    try { return !jj_3_4(); }
    catch(LookaheadSuccess ls) { return true; }
    finally { jj_save(3, xla); }
  }

  private boolean jj_2_5(int xla) {
    jj_la = xla; jj_lastpos = jj_scanpos = token;
    try { return !jj_3_5(); }
    catch(LookaheadSuccess ls) { return true; }
    finally { jj_save(4, xla); }
  }

  private boolean jj_2_6(int xla) {
    jj_la = xla; jj_lastpos = jj_scanpos = token;
    try { return !jj_3_6(); }
    catch(LookaheadSuccess ls) { return true; }
    finally { jj_save(5, xla); }
  }

  private boolean jj_2_7(int xla) {
    jj_la = xla; jj_lastpos = jj_scanpos = token;
    try { return !jj_3_7(); }
    catch(LookaheadSuccess ls) { return true; }
    finally { jj_save(6, xla); }
  }

  /**
   * In the jj_3 routines true means mismatch; each routine follows one grammar rule using only
   * scanned tokens.
   */
  private boolean jj_3R_24() {
    if (jj_3R_26()) return true;
    return false;
  }

  private boolean jj_3_5() {
    if (jj_3R_17()) return true;
    return false;
  }

  /**
   * Matches IMPLIES or IFF followed by the start of a unary expression. The scan position is saved
   * before the first alternative and restored before the second.
   */
  private boolean jj_3_3() {
    Token xsp;
    xsp = jj_scanpos;
    if (jj_3R_14()) {
    jj_scanpos = xsp;
    if (jj_3R_15()) return true;
    }
    return false;
  }

  private boolean jj_3R_19() {
    if (jj_scan_token(OR)) return true;
    if (jj_3R_24()) return true;
    return false;
  }

  private boolean jj_3R_34() {
    if (jj_3R_36()) return true;
    return false;
  }

  private boolean jj_3R_28() {
    if (jj_scan_token(NOT)) return true;
    return false;
  }

  /**
   * Start of a unary expression: NOT, or the start of an atom.
   */
  private boolean jj_3R_26() {
    Token xsp;
    xsp = jj_scanpos;
    if (jj_3R_28()) {
    jj_scanpos = xsp;
    if (jj_3R_29()) return true;
    }
    return false;
  }

  private boolean jj_3R_29() {
    if (jj_3R_30()) return true;
    return false;
  }

  private boolean jj_3_7() {
    if (jj_3R_20()) return true;
    return false;
  }

  /**
   * A SEMICOLON that is followed by something that can start a statement.
   */
  private boolean jj_3_1() {
    if (jj_scan_token(SEMICOLON)) return true;
    if (jj_3R_12()) return true;
    return false;
  }

  /**
   * Start of an assignment: the value form, and failing that the description form.
   */
  private boolean jj_3R_22() {
    Token xsp;
    xsp = jj_scanpos;
    if (jj_3_4()) {
    jj_scanpos = xsp;
    if (jj_3_5()) return true;
    }
    return false;
  }

  private boolean jj_3_4() {
    if (jj_3R_16()) return true;
    return false;
  }

  private boolean jj_3R_15() {
    if (jj_scan_token(IFF)) return true;
    if (jj_3R_23()) return true;
    return false;
  }

  private boolean jj_3R_21() {
    if (jj_3R_25()) return true;
    return false;
  }

  private boolean jj_3R_33() {
    if (jj_scan_token(FALSE)) return true;
    return false;
  }

  private boolean jj_3R_18() {
    if (jj_scan_token(AND)) return true;
    if (jj_3R_24()) return true;
    return false;
  }

  /**
   * IDENTIFIER then DESCRIPTION_ASSIGN, the prefix that selects a description assignment.
   */
  private boolean jj_3R_17() {
    if (jj_scan_token(IDENTIFIER)) return true;
    if (jj_scan_token(DESCRIPTION_ASSIGN)) return true;
    return false;
  }

  private boolean jj_3R_13() {
    if (jj_3R_22()) return true;
    return false;
  }

  private boolean jj_3R_23() {
    if (jj_3R_24()) return true;
    return false;
  }

  /**
   * Start of any statement: an assignment, a formula or another SEMICOLON, tried in that order
   * from the same saved position.
   */
  private boolean jj_3R_12() {
    Token xsp;
    xsp = jj_scanpos;
    if (jj_3_2()) {
    jj_scanpos = xsp;
    if (jj_3R_21()) {
    jj_scanpos = xsp;
    if (jj_scan_token(SEMICOLON)) return true;
    }
    }
    return false;
  }

  private boolean jj_3_2() {
    if (jj_3R_13()) return true;
    return false;
  }

  private boolean jj_3R_36() {
    if (jj_scan_token(IDENTIFIER)) return true;
    return false;
  }

  private boolean jj_3R_32() {
    if (jj_scan_token(TRUE)) return true;
    return false;
  }

  /**
   * Matches AND or OR followed by the start of a unary expression, which keeps the loop in
   * MultiplicativeExpression going.
   */
  private boolean jj_3_6() {
    Token xsp;
    xsp = jj_scanpos;
    if (jj_3R_18()) {
    jj_scanpos = xsp;
    if (jj_3R_19()) return true;
    }
    return false;
  }

  private boolean jj_3R_14() {
    if (jj_scan_token(IMPLIES)) return true;
    if (jj_3R_23()) return true;
    return false;
  }

  private boolean jj_3R_27() {
    if (jj_3R_23()) return true;
    return false;
  }

  private boolean jj_3R_31() {
    if (jj_scan_token(NUMBER)) return true;
    return false;
  }

  /**
   * Start of an atom: NUMBER, TRUE, FALSE, IDENTIFIER or the opening bracket (token kind 52).
   */
  private boolean jj_3R_30() {
    Token xsp;
    xsp = jj_scanpos;
    if (jj_3R_31()) {
    jj_scanpos = xsp;
    if (jj_3R_32()) {
    jj_scanpos = xsp;
    if (jj_3R_33()) {
    jj_scanpos = xsp;
    if (jj_3R_34()) {
    jj_scanpos = xsp;
    if (jj_3R_35()) return true;
    }
    }
    }
    }
    return false;
  }

  /**
   * LT then IDENTIFIER, meaning a relation literal holds at least one pair.
   */
  private boolean jj_3R_20() {
    if (jj_scan_token(LT)) return true;
    if (jj_scan_token(IDENTIFIER)) return true;
    return false;
  }

  private boolean jj_3R_25() {
    if (jj_3R_27()) return true;
    return false;
  }

  private boolean jj_3R_35() {
    if (jj_scan_token(52)) return true;
    return false;
  }

  /**
   * IDENTIFIER then VALUE_ASSIGN, the prefix that selects a value assignment.
   */
  private boolean jj_3R_16() {
    if (jj_scan_token(IDENTIFIER)) return true;
    if (jj_scan_token(VALUE_ASSIGN)) return true;
    return false;
  }

  /** Generated Token Manager. */
  public PropositionalLogicParserTokenManager token_source;
  /**
   * Character source under the token manager; the constructor that takes a token manager does not
   * set it.
   */
  SimpleCharStream jj_input_stream;
  /** Current token. */
  public Token token;
  /** Next token. */
  public Token jj_nt;
  /**
   * Kind of the next token, or -1 when it has not been fetched since the last consume.
   */
  private int jj_ntk;
  /**
   * Scan cursor and the farthest token fetched during the current lookahead.
   */
  private Token jj_scanpos, jj_lastpos;
  private int jj_la;
  /** Whether we are looking ahead. */
  public boolean lookingAhead = false;
  private boolean jj_semLA;
  /**
   * Number of tokens consumed so far; choice-point marks and lookahead records are compared with
   * it to tell whether they belong to the current position.
   */
  private int jj_gen;
  /**
   * One entry per choice point; an entry equal to jj_gen means that choice point was passed at the
   * current position.
   */
  final private int[] jj_la1 = new int[21];
  /**
   * Bit masks of the tokens each choice point accepts: bit j of jj_la1_0[i] stands for token kind
   * j, and bit j of jj_la1_1[i] for kind 32 + j.
   */
  static private int[] jj_la1_0;
  static private int[] jj_la1_1;
  static {
      jj_la1_0();
      jj_la1_1();
   }
   private static void jj_la1_0() {
      jj_la1_0 = new int[] {-7812736, 2048, -7812736, 2048, -7812735, 2048, 2176, 0, 4096, 0, 128, 128, 4096, 4096, 4096, 4096, -7815168, 4096, 128, 4096, 1,};
   }
   private static void jj_la1_1() {
      jj_la1_1 = new int[] {1606143, 0, 1606143, 0, 1606143, 0, 1081792, 6144, 0, 1536, 1081792, 1081536, 0, 0, 0, 0, 524351, 0, 32768, 0, 0,};
   }
  /**
   * One chain of call records per syntactic lookahead, used only to build error messages.
   */
  final private JJCalls[] jj_2_rtns = new JJCalls[7];
  private boolean jj_rescan = false;
  private int jj_gc = 0;

  /** Constructor with InputStream. */
  public PropositionalLogicParser(InputStream stream) {
    // Every constructor and ReInit brings the parser to the same starting state: an empty token
    // chain, no cached kind, generation 0, cleared choice marks and fresh lookahead records.
    jj_input_stream = new SimpleCharStream(stream, 1, 1);
    token_source = new PropositionalLogicParserTokenManager(jj_input_stream);
    token = new Token();
    jj_ntk = -1;
    jj_gen = 0;
    for (int i = 0; i < 21; i++) jj_la1[i] = -1;
    for (int i = 0; i < jj_2_rtns.length; i++) jj_2_rtns[i] = new JJCalls();
  }

  /** Reinitialise. */
  public void ReInit(InputStream stream) {
    // Keeps the same stream and token manager objects but restarts them on the new input, dropping
    // any tokens already read ahead.
    jj_input_stream.ReInit(stream, 1, 1);
    token_source.ReInit(jj_input_stream);
    token = new Token();
    jj_ntk = -1;
    jj_gen = 0;
    for (int i = 0; i < 21; i++) jj_la1[i] = -1;
    for (int i = 0; i < jj_2_rtns.length; i++) jj_2_rtns[i] = new JJCalls();
  }

  /** Constructor. */
  public PropositionalLogicParser(Reader stream) {
    jj_input_stream = new SimpleCharStream(stream, 1, 1);
    token_source = new PropositionalLogicParserTokenManager(jj_input_stream);
    token = new Token();
    jj_ntk = -1;
    jj_gen = 0;
    for (int i = 0; i < 21; i++) jj_la1[i] = -1;
    for (int i = 0; i < jj_2_rtns.length; i++) jj_2_rtns[i] = new JJCalls();
  }

  /** Reinitialise. */
  public void ReInit(Reader stream) {
    jj_input_stream.ReInit(stream, 1, 1);
    token_source.ReInit(jj_input_stream);
    token = new Token();
    jj_ntk = -1;
    jj_gen = 0;
    for (int i = 0; i < 21; i++) jj_la1[i] = -1;
    for (int i = 0; i < jj_2_rtns.length; i++) jj_2_rtns[i] = new JJCalls();
  }

  /** Constructor with generated Token Manager. */
  public PropositionalLogicParser(PropositionalLogicParserTokenManager tm) {
    token_source = tm;
    token = new Token();
    jj_ntk = -1;
    jj_gen = 0;
    for (int i = 0; i < 21; i++) jj_la1[i] = -1;
    for (int i = 0; i < jj_2_rtns.length; i++) jj_2_rtns[i] = new JJCalls();
  }

  /** Reinitialise. */
  public void ReInit(PropositionalLogicParserTokenManager tm) {
    token_source = tm;
    token = new Token();
    jj_ntk = -1;
    jj_gen = 0;
    for (int i = 0; i < 21; i++) jj_la1[i] = -1;
    for (int i = 0; i < jj_2_rtns.length; i++) jj_2_rtns[i] = new JJCalls();
  }

  /**
   * Advances to the next token, reading a new one only when none is buffered. A matching kind is
   * returned and counted. On a mismatch the current token is restored and a ParseException is
   * thrown, so the caller sees the input as before the call.
   */
  private Token jj_consume_token(int kind) throws ParseException {
    Token oldToken;
    if ((oldToken = token).next != null) token = token.next;
    else token = token.next = token_source.getNextToken();
    jj_ntk = -1;
    if (token.kind == kind) {
      jj_gen++;
      // Every 100 consumed tokens, lookahead records older than the current generation lose their
      // token reference, so consumed parts of the chain can be freed.
      if (++jj_gc > 100) {
        jj_gc = 0;
        for (int i = 0; i < jj_2_rtns.length; i++) {
          JJCalls c = jj_2_rtns[i];
          while (c != null) {
            if (c.gen < jj_gen) c.first = null;
            c = c.next;
          }
        }
      }
      return token;
    }
    token = oldToken;
    jj_kind = kind;
    throw generateParseException();
  }

  /**
   * Thrown once a lookahead has matched its whole budget, to leave the nested scan routines at
   * once. One shared instance is reused.
   */
  static private final class LookaheadSuccess extends java.lang.Error { }
  final private LookaheadSuccess jj_ls = new LookaheadSuccess();
  /**
   * Moves the scan cursor one token, fetching from the token manager only when the cursor is at
   * the farthest token and charging that to the budget. For jj_2_2(2) on "p" followed by
   * VALUE_ASSIGN, the second match brings jj_la to 0 at jj_lastpos and throws success.
   */
  private boolean jj_scan_token(int kind) {
    if (jj_scanpos == jj_lastpos) {
      jj_la--;
      if (jj_scanpos.next == null) {
        jj_lastpos = jj_scanpos = jj_scanpos.next = token_source.getNextToken();
      } else {
        jj_lastpos = jj_scanpos = jj_scanpos.next;
      }
    } else {
      jj_scanpos = jj_scanpos.next;
    }
    // During error reporting each scanned kind is logged with its distance from the current token.
    if (jj_rescan) {
      int i = 0; Token tok = token;
      while (tok != null && tok != jj_scanpos) { i++; tok = tok.next; }
      if (tok != null) jj_add_error_token(kind, i);
    }
    if (jj_scanpos.kind != kind) return true;
    if (jj_la == 0 && jj_scanpos == jj_lastpos) throw jj_ls;
    return false;
  }


/** Get the next Token. */
  final public Token getNextToken() {
    // Consumes one token without checking its kind.
    if (token.next != null) token = token.next;
    else token = token.next = token_source.getNextToken();
    jj_ntk = -1;
    jj_gen++;
    return token;
  }

/** Get the specific Token. */
  final public Token getToken(int index) {
    // Index 0 is the current token and 1 the next. While a lookahead is running, counting starts
    // from the scan cursor.
    Token t = lookingAhead ? jj_scanpos : token;
    for (int i = 0; i < index; i++) {
      if (t.next != null) t = t.next;
      else t = t.next = token_source.getNextToken();
    }
    return t;
  }

  /**
   * Fetches the next token if needed and caches its kind in jj_ntk.
   */
  private int jj_ntk() {
    if ((jj_nt=token.next) == null)
      return (jj_ntk = (token.next=token_source.getNextToken()).kind);
    else
      return (jj_ntk = jj_nt.kind);
  }

  private Vector jj_expentries = new Vector();
  private int[] jj_expentry;
  private int jj_kind = -1;
  /**
   * Kinds of the token sequence being built during a rescan; positions of 100 or more are ignored.
   */
  private int[] jj_lasttokens = new int[100];
  private int jj_endpos;

  /**
   * Builds multi-token expectations. A kind at the next position extends the current sequence; any
   * other position closes it, stores it unless an equal sequence is already stored, and starts
   * over at that position.
   */
  private void jj_add_error_token(int kind, int pos) {
    if (pos >= 100) return;
    if (pos == jj_endpos + 1) {
      jj_lasttokens[jj_endpos++] = kind;
    } else if (jj_endpos != 0) {
      jj_expentry = new int[jj_endpos];
      for (int i = 0; i < jj_endpos; i++) {
        jj_expentry[i] = jj_lasttokens[i];
      }
      boolean exists = false;
      for (Enumeration e = jj_expentries.elements(); e.hasMoreElements();) {
        int[] oldentry = (int[])(e.nextElement());
        if (oldentry.length == jj_expentry.length) {
          exists = true;
          for (int i = 0; i < jj_expentry.length; i++) {
            if (oldentry[i] != jj_expentry[i]) {
              exists = false;
              break;
            }
          }
          if (exists) break;
        }
      }
      if (!exists) jj_expentries.addElement(jj_expentry);
      if (pos != 0) jj_lasttokens[(jj_endpos = pos) - 1] = kind;
    }
  }

  /** Generate ParseException. */
  public ParseException generateParseException() {
    // Combines every source of expected tokens: the kind that consume last asked for, every choice
    // point marked at the current generation, and the multi-token sequences found by re-running
    // the logged lookaheads. Each single kind becomes its own one-element sequence.
    jj_expentries.removeAllElements();
    // 54 entries: one per token kind, which is what the two 32-bit masks can cover.
    boolean[] la1tokens = new boolean[54];
    for (int i = 0; i < 54; i++) {
      la1tokens[i] = false;
    }
    if (jj_kind >= 0) {
      la1tokens[jj_kind] = true;
      jj_kind = -1;
    }
    for (int i = 0; i < 21; i++) {
      if (jj_la1[i] == jj_gen) {
        for (int j = 0; j < 32; j++) {
          if ((jj_la1_0[i] & (1<<j)) != 0) {
            la1tokens[j] = true;
          }
          if ((jj_la1_1[i] & (1<<j)) != 0) {
            la1tokens[32+j] = true;
          }
        }
      }
    }
    for (int i = 0; i < 54; i++) {
      if (la1tokens[i]) {
        jj_expentry = new int[1];
        jj_expentry[0] = i;
        jj_expentries.addElement(jj_expentry);
      }
    }
    jj_endpos = 0;
    // The rescan appends lookahead sequences, and the call after it with position 0 flushes the
    // last one.
    jj_rescan_token();
    jj_add_error_token(0, 0);
    int[][] exptokseq = new int[jj_expentries.size()][];
    for (int i = 0; i < jj_expentries.size(); i++) {
      exptokseq[i] = (int[])jj_expentries.elementAt(i);
    }
    return new ParseException(token, exptokseq, tokenImage);
  }

  /** Enable tracing. */
  final public void enable_tracing() {
  }

  /** Disable tracing. */
  final public void disable_tracing() {
  }

  /**
   * Re-runs each logged lookahead whose scanned range reached past the current token, with
   * jj_rescan set so jj_scan_token logs the kinds it visits.
   */
  private void jj_rescan_token() {
    jj_rescan = true;
    for (int i = 0; i < 7; i++) {
        JJCalls p = jj_2_rtns[i];
        do {
          if (p.gen > jj_gen) {
            jj_la = p.arg; jj_lastpos = jj_scanpos = p.first;
            switch (i) {
              case 0: jj_3_1(); break;
              case 1: jj_3_2(); break;
              case 2: jj_3_3(); break;
              case 3: jj_3_4(); break;
              case 4: jj_3_5(); break;
              case 5: jj_3_6(); break;
              case 6: jj_3_7(); break;
            }
          }
          p = p.next;
        } while (p != null);
    }
    jj_rescan = false;
  }

  /**
   * Logs a lookahead attempt in the first record that is no longer live, adding a record at the
   * end of the chain when all of them are.
   */
  private void jj_save(int index, int xla) {
    JJCalls p = jj_2_rtns[index];
    while (p.gen > jj_gen) {
      if (p.next == null) { p = p.next = new JJCalls(); break; }
      p = p.next;
    }
    // gen is the generation the lookahead's scan reached. With xla 2 and the budget fully used
    // (jj_la 0), gen is jj_gen + 2; after one matched token it would be jj_gen + 1.
    p.gen = jj_gen + xla - jj_la; p.first = token; p.arg = xla;
  }

  /**
   * Record of one lookahead attempt: the generation its scan reached, its starting token, its
   * token budget and the next record in the chain.
   */
  static final class JJCalls {
    int gen;
    Token first;
    int arg;
    JJCalls next;
  }

}
