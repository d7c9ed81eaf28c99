/*
 * Declares an empty utility class with no fields or methods.
 */
package com.norlelin.paladin.coinafrique.utils;

public class PropertyUtils {}
