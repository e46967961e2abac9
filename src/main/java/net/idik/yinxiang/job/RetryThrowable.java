package net.idik.yinxiang.job;

/**
 * Thrown by AsyncJob.onRun when the result is not 1. It extends Throwable, so catch (Exception) blocks
 * do not catch it.
 */
public class RetryThrowable extends Throwable {}
