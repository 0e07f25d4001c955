/**
 * Holds one named variable: its value, a description that starts as the empty string, a scope
 * level and an initialized flag, all set by the package-private constructors. The value, flag and
 * description can be changed later, while the name returned by getKey and the level stay fixed.
 * The four-argument constructor leaves the description empty, and the five-argument one stores
 * whatever it is given, including null.
 */
public class VariableEntry {
    private String variableName;
    private Object value;
    private int level;
    private boolean isInitialized;
    private VariableEntry previous_id_entry;
    private String description = "";

    VariableEntry(String variableName,Object value,int level, boolean isInit){
        this.variableName = variableName;
        this.value = value;
        this.level = level;
        this.isInitialized = isInit;
    }

    VariableEntry(String variableName, Object value, String description, int level, boolean isInit){
        this.variableName = variableName;
        this.value = value;
        this.description = description;
        this.level = level;
        this.isInitialized = isInit;

    }

    public boolean isInitialized() {
        return isInitialized;
    }

    public void setInitialized(boolean isInitialized) {
        this.isInitialized = isInitialized;
    }
    
    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public String getKey(){
        return this.variableName;
    }

    public void setDescription(String description){
        this.description = description;
    }

    public String getDescription(){
        return this.description;
    }

}
