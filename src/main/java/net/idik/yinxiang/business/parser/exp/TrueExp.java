/*
 * Node that accepts every mode; Parser stores it for a null or empty filter.
 */
package net.idik.yinxiang.business.parser.exp;

import net.idik.yinxiang.data.entity.PrintMode;

public class TrueExp extends Exp {
    @Override
    public boolean evaluate(PrintMode printMode) {
        return true;
    }
}
