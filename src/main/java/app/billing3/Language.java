package app.billing3;

/** The language alerts are sent in. */
public enum Language { English, Spanish }
