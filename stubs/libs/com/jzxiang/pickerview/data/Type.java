// Stand-in for the jzxiang pickerview library (Type), written for this app.
package com.jzxiang.pickerview.data;

/** Which wheels the picker shows; the app only uses year + month. */
public enum Type {
    YEAR_MONTH
}
