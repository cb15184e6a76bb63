package app.coin.model;

/**
 * A reading task that pays coins: the coins it pays and the reading time it asks for, in seconds.
 */
public interface CoinTask {
    int getCoin();

    long getTaskTime();
}
