package com.valralio.printer;

import com.valralio.coremodel.base.BaseApplication;

/**
 * Hilt's generated base class of ValralioApplication (no annotation processor runs in this
 * build): the application's component tree has nothing to inject, so it only carries the base.
 */
public abstract class Hilt_ValralioApplication extends BaseApplication {
}
