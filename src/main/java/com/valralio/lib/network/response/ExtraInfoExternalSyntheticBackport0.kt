/*
 * Declares an empty class with no properties or methods.
 */
package com.valralio.lib.network.response

class `ExtraInfo$$ExternalSyntheticBackport0`
