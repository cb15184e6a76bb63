/*
 * Maps the integer codes of a protobuf enum to named constants and back, for the Wire runtime.
 * ADAPTER reads a varint and resolves it through fromValue; getValue gives the number written when
 * encoding. The codes are sparse, so only the ten listed numbers resolve.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum QueryType implements WireEnum {
    BookName(0),
    QueryType_AgeRange(16),
    Category(17),
    CreationStatus(18),
    RoleName(20),
    SimilarBook(21),
    Comics(24),
    SimilarBookUnSet(26),
    SiteMissBook(29),
    Password(35);

    public static final ProtoAdapter<QueryType> ADAPTER = new ProtoAdapter_QueryType();

    private final int value;

    QueryType(int value) {
        this.value = value;
    }

    /**
     * Returns null for any code with no constant, such as 1 or 19. Wire's EnumAdapter turns that
     * null into EnumConstantNotFoundException, which a message decoder can catch to keep the raw
     * number.
     */
    public static QueryType fromValue(int value) {
        switch (value) {
            case 0: {
                return BookName;
            }
            case 16: {
                return QueryType_AgeRange;
            }
            case 17: {
                return Category;
            }
            case 18: {
                return QueryType.CreationStatus;
            }
            case 20: {
                return RoleName;
            }
            case 21: {
                return QueryType.SimilarBook;
            }
            case 24: {
                return Comics;
            }
            case 26: {
                return QueryType.SimilarBookUnSet;
            }
            case 29: {
                return QueryType.SiteMissBook;
            }
            case 35: {
                return Password;
            }
            default: {
                return null;
            }
        }
    }

    @Override
    public int getValue() {
        return value;
    }

    public static final class ProtoAdapter_QueryType extends EnumAdapter<QueryType> {
        public ProtoAdapter_QueryType() {
            super(QueryType.class);
        }

        /**
         * Routes the adapter's lookup to the enum's own switch, so a code added to the constants
         * must also get a case there.
         */
        @Override
        public QueryType fromValue(int value) {
            return QueryType.fromValue(value);
        }
    }
}
