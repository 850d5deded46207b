package com.valralio.lib.pahomqtt;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  private R() {}
}
