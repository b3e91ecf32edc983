/*
 * Abstract subclass of ActivityFrame that declares no members of its own.
 */
package com.fast.frame;

public abstract class ActivityXFrame extends ActivityFrame {
}
