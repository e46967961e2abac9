/*
 * An empty class with no fields or methods, so only its type distinguishes it.
 */
package net.idik.yinxiang.bus.event.web;

public class WebOnBackClickEvent {
}
