// Stands in for the Lynx UI engine (com.lynx.tasm.navigator), whose renderer is native and which does not run here:
// a plain stand-in that lets the code that hosts it run. The module that lets a page open other pages; registered by name.
package com.lynx.tasm.navigator;

public class NavigationModule {
    public static final String NAME = "NavigationModule";
}
