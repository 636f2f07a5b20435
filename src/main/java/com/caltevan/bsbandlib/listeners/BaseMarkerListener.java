/*
 * Empty marker interface with no methods; ExtendedMarkerListener extends it.
 */
package com.caltevan.bsbandlib.listeners;

public interface BaseMarkerListener {}
