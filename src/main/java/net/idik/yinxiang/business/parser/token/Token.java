/*
 * Base token: an int type code that parsers compare against constants, plus an optional value.
 */
package net.idik.yinxiang.business.parser.token;

public abstract class Token {

    public static final int TYPE_EOF = 3;

    private int type;
    /**
     * Null for keyword and EOF tokens; a String for literals.
     */
    private Object value;

    public Token(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public Object getValue() {
        return value;
    }
}
