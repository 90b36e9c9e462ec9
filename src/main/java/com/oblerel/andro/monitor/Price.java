/*
 * A serializable type that declares no fields besides its serialVersionUID.
 */
package com.oblerel.andro.monitor;

import java.io.Serializable;

public class Price implements Serializable {

    private static final long serialVersionUID = 9108221137147321254L;
}
