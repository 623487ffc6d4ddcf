package Z8;

/** Makes an empty log record of one type (obfuscated library type, members as EventLogCodec calls them). */
public interface d_2 {
    Y8.c_2 a();
}
