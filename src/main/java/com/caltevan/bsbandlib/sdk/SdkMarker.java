/*
 * Empty package-private class with no members.
 */
package com.caltevan.bsbandlib.sdk;

class SdkMarker {}
