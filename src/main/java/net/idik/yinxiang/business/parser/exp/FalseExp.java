/*
 * Node that rejects every mode; Parser stores it when building the tree fails.
 */
package net.idik.yinxiang.business.parser.exp;

import net.idik.yinxiang.data.entity.PrintMode;

public class FalseExp extends Exp {
    @Override
    public boolean evaluate(PrintMode printMode) {
        return false;
    }
}
