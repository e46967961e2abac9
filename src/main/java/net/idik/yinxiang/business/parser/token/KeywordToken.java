/*
 * Valueless tokens for operators and brackets, told apart only by their type code.
 */
package net.idik.yinxiang.business.parser.token;

public class KeywordToken extends Token {
    /**
     * These codes share one type space with TYPE_LITERAL (2) and TYPE_EOF (3), so every value here
     * must stay distinct from those two.
     */
    public static final int KW_NOT = 7;
    public static final int KW_AND = 4;
    public static final int KW_PIPE = 5;
    public static final int KW_LEFT_PAREN = 10;
    public static final int KW_RIGHT_PAREN = 11;
    public static final int KW_LEFT_RECT = 12;
    public static final int KW_RIGHT_RECT = 13;

    public static final int KW_EQUAL = 6;
    public static final int KW_GREATER_THAN = 8;
    public static final int KW_LESS_THAN = 9;

    public KeywordToken(int type) {
        super(type, null);
    }
}
