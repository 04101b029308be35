package storage;

public final class SqlConstants {
}
