/*
 * Declares CollectionDialogBean as an empty class with no fields or methods.
 */
package com.dallatec.comic.dialog.bean;

public class CollectionDialogBean {
}
