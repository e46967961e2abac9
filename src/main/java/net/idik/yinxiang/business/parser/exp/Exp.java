/*
 * Base of the filter expression tree; each node decides whether a PrintMode passes.
 */
package net.idik.yinxiang.business.parser.exp;

import net.idik.yinxiang.data.entity.PrintMode;

public abstract class Exp {
    public abstract boolean evaluate(PrintMode printMode);
}
