/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.hg.android.app;

class PlaceholderHolder {
}
