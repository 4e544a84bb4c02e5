package com.compugov.delegate;

/** Stand-in for the compugov ActionProcessStatus; the project uses only the type. */
public class ActionProcessStatus {
}
