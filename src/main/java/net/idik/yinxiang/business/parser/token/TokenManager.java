/*
 * Cursor over a token list, shared by the parser classes and advanced as each consumes tokens.
 */
package net.idik.yinxiang.business.parser.token;

import java.util.List;

public class TokenManager {
    private List<Token> tokens;
    private int position;

    public TokenManager(List<Token> tokens) {
        this.tokens = tokens;
        this.position = 0;
    }

    public Token peek() {
        // Does not advance; past the list end, List.get throws IndexOutOfBoundsException.
        return tokens.get(position);
    }

    public Token next() {
        return tokens.get(position++);
    }

    public int getPosition() {
        return position;
    }
}
