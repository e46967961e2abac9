/*
 * Valueless marker of type TYPE_EOF that Scanner appends to end every token list.
 */
package net.idik.yinxiang.business.parser.token;

public class EofToken extends Token {

    public EofToken() {
        super(TYPE_EOF, null);
    }

}
