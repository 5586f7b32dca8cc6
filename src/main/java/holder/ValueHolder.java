package holder;

/** A mutable slot for one value; WelcomeActivity keeps its preferences editor in it. */
public final class ValueHolder {
    public final int kind;
    public final boolean flag;
    public Object value;

    public ValueHolder(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
