/*
 * Keeps named variables in a Hashtable from name to VariableEntry, with a scope level that
 * openScope raises and closeScope lowers no further than 0. Each new entry records the level
 * current when it is created, but closing a scope removes nothing. The put methods create an entry
 * or update the existing one, marking it initialized whenever a non-null value is stored. get and
 * getValues return VariableEntry objects, not the raw values.
 */
import java.util.Enumeration;
import java.util.Hashtable;

public final class VariableTable {
    private int level = 0;
    private boolean isInitialized;
    private Hashtable table = new Hashtable();
    /**
     * Scratch state for put: the last entry created or updated; isInitialized above likewise holds
     * the flag given to the last new entry.
     */
    private VariableEntry variable;
    
    /**
     * A null value with a description changes only the description and keeps the flag, while a
     * value with a null description changes only the value. The last branch runs only when both
     * are non-null. With both null nothing happens, even for a new key, and a new key with only a
     * description starts uninitialized.
     */
    public void put(String key ,Object value, String description){
        //not new Variable Adding

        if(this.exists(key)){
            if(key == null){
                System.out.println("The name of the variable can't be null!! Insertion rejected.");
            }else if((value==null)&&(description != null)){
                //variable setting new description;
                variable = (VariableEntry) table.get(key);
                variable.setDescription(description);
                table.put(key,variable);
            } else if((description==null)&&(value != null)){
                //variable setting new value;
                variable = (VariableEntry) table.get(key);
                variable.setValue(value);
                variable.setInitialized(true);
                table.put(key,variable);
            } else if((description != null)||(value != null)){
                //variable setting new value and description;
                variable = (VariableEntry) table.get(key);
                variable.setValue(value);
                variable.setInitialized(true);
                variable.setDescription(description);
                table.put(key,variable);
            }
            
        }else{
            //new Variable Adding
            
            if(key == null){
                System.out.println("The name of the variable can't be null!! Insertion rejected.");
            }else if((value==null)&&(description != null)){
                isInitialized = false;
                variable = new VariableEntry(key,value,level,isInitialized);
                variable.setDescription(description);
                table.put(key,variable);
            } else if((description==null)&&(value != null)){
                isInitialized = true;
                variable = new VariableEntry(key,value,level,isInitialized);
                table.put(key,variable);
            } else if((description != null)||(value != null)){
                isInitialized = true;
                variable = new VariableEntry(key,value,level,isInitialized);
                variable.setDescription(description);
                table.put(key,variable);
            }
            
        }
        
    }

    /**
     * Unlike the three-argument put, a null value creates an uninitialized entry for a new key but
     * changes nothing for an existing one.
     */
    public void put( String key , Object value){
        //not new Variable Adding

        if(this.exists(key)){
           
            if(key == null){
                System.out.println("The name of the variable can't be null!! Insertion rejected.");
            }else{
                if(value==null){
                    //do nothing
                }else{
                    variable = (VariableEntry) table.get(key);
                        variable.setValue(value);
                    variable.setInitialized(true);
                    table.put(key,variable);
                }
            }

        }else{
            //new Variable Adding

            if(key == null){
                System.out.println("The name of the variable can't be null!! Insertion rejected.");
            }else{
                if(value==null){
                    isInitialized = false;
                    variable = new VariableEntry(key,value,level,isInitialized);
                    table.put(key,variable);
                }else{
                    isInitialized = true;
                    variable = new VariableEntry(key,value,level,isInitialized);
                    table.put(key,variable);
                }
            }
        }

    }

    /**
     * Order follows the Hashtable's enumeration, not insertion.
     */
    public String[] getKeys(){
        String[] to_return = new String[table.size()];
        Enumeration keys = table.keys();
        int index = 0;
        while(keys.hasMoreElements()) {
            to_return[index] = (String)keys.nextElement();
            index++;
        }
        return to_return;
    }

    /**
     * Each element is a VariableEntry; call getValue on it to get the stored value.
     */
    public Object[] getValues(){
        String[] key_elements = new String[table.size()];
        Object[] to_return = new Object[table.size()];
        Enumeration keys = table.keys();
        int index = 0;

        while(keys.hasMoreElements()) {
            key_elements[index] = (String)keys.nextElement();
            to_return[index] = table.get(key_elements[index]);
            index++;
        }
        return to_return;
    }

    public int size(){
        return table.size();
    }

    /**
     * Returns the VariableEntry, or null if the name is absent; a null key makes Hashtable throw
     * NullPointerException.
     */
    public Object get(String key){
        return table.get(key);
    }

    /**
     * The null check comes first because Hashtable.containsKey throws on null, so a null name
     * counts as absent.
     */
    public boolean exists(String key){
        return key != null && table.containsKey(key);
    }
         
    public void openScope() {
        level++;
    }

    /**
     * Stops at 0 so extra closes can't drive the level negative.
     */
    public void closeScope()
    {
        if (level > 0) {
            level--;
        }
    }
    
    public static void main(String[] args){
        return;
    }
}
