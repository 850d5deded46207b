/*
 * Declares an empty final class with no members or annotations.
 */
package com.valralio.printer;

public final class ValralioApplication_ComponentTreeDeps {
}
