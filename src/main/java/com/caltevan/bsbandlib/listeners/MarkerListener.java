package com.caltevan.bsbandlib.listeners;

/**
 * Has no members; it is a pure marker type.
 */
public interface MarkerListener {
}
