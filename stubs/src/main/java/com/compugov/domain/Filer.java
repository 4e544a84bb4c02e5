package com.compugov.domain;

/** Stand-in for the compugov domain library's Filer; the project uses only the type. */
public class Filer {
}
