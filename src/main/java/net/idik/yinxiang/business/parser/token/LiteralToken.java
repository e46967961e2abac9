/*
 * Token of type TYPE_LITERAL carrying the raw text Scanner collected between keywords.
 */
package net.idik.yinxiang.business.parser.token;

public class LiteralToken extends Token {

    public static final int TYPE_LITERAL = 2;

    public LiteralToken(String value) {
        super(TYPE_LITERAL, value);
    }

}
