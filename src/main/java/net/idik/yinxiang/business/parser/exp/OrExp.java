/*
 * Logical OR of an already parsed left group and a right group read from the following tokens.
 */
package net.idik.yinxiang.business.parser.exp;

import net.idik.yinxiang.business.parser.token.TokenManager;
import net.idik.yinxiang.data.entity.PrintMode;

public class OrExp extends Exp {
    private Exp left;
    private Exp right;

    public OrExp(TokenManager tokens, Exp left) throws Throwable {
        this.left = left;
        this.right = new BracketExp(tokens);
    }

    @Override
    public boolean evaluate(PrintMode printMode) {
        // Short-circuits: the right side is not evaluated when the left is true.
        return left.evaluate(printMode) || right.evaluate(printMode);
    }
}
