package com.ixvetec.digitalpartner;

/**
 * This class is always empty.
 */
public class DataBindingTriggerClass {
}
