package com.compugov.delegate;

/** Stand-in for the compugov CourtViewAccessDelegate; the project uses only the type. */
public class CourtViewAccessDelegate {
}
