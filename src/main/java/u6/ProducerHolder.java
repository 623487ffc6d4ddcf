package u6;

/** Holds a running worker; producing the lazy value it guards stops that worker. */
public class ProducerHolder {
    public interface Worker {
        void stop();
    }

    public Worker worker;
}
