package com.caltevan.bsbandlib.listeners;

/**
 * Adds no methods; any implementer is also a BaseMarkerListener.
 */
public interface ExtendedMarkerListener extends BaseMarkerListener{}
