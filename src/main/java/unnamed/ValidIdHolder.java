/*
 * Holds an id with a flag that only setId turns on. updateId keeps the flag when the id is
 * unchanged, while a changed id, the constructor or reset clears it.
 */
package unnamed;

public class ValidIdHolder {
    private long id;
    private boolean valid;

    public ValidIdHolder(long id) {
        this.id = id;
        this.valid = false;
    }

    public long getId() {
        return this.id;
    }

    public void reset() {
        this.id = -1;
        this.valid = false;
    }

    public boolean isValid(long id) {
        return (this.id == id && this.valid);
    }

    public void setId(long id) {
        this.id = id;
        this.valid = true;
    }

    public void updateId(long id) {
        if (this.id != id) {
            this.valid = false;
        }
        this.id = id;
    }
}
