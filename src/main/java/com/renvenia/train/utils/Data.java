/*
 * Declares an empty class with no fields or methods.
 */
package com.renvenia.train.utils;

public class Data {
}
