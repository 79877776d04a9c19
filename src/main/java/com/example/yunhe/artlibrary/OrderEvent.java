/*
 * Declares an empty class with no fields or methods, so its instances carry only their type.
 */
package com.example.yunhe.artlibrary;

public class OrderEvent {
}
