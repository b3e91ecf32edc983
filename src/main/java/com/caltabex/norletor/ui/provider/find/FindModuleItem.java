/*
 * Empty item type that implements b and has no fields or methods of its own.
 */
package com.caltabex.norletor.ui.provider.find;

import com.fast.library.Adapter.multi.b;

public class FindModuleItem implements b {
}
