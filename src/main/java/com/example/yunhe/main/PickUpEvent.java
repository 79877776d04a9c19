/*
 * Declares an empty public class with no fields or methods.
 */
package com.example.yunhe.main;

public class PickUpEvent {
}
