/*
 * Declares an empty package-private class with no members.
 */
package com.quavelor.valnonor.view;

class Placeholder {}
