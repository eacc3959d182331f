/*
 * Defines fourteen levels, L1 to L14. Each constant overrides getLevel with its own body, and the
 * value it returns equals its position in the declaration plus one.
 */
package app.log;

public enum LogLevel {
    L1 {
        @Override
        public int getLevel() {
            return 1;
        }
    },
    L2 {
        @Override
        public int getLevel() {
            return 2;
        }
    },
    L3 {
        @Override
        public int getLevel() {
            return 3;
        }
    },
    L4 {
        @Override
        public int getLevel() {
            return 4;
        }
    },
    L5 {
        @Override
        public int getLevel() {
            return 5;
        }
    },
    L6 {
        @Override
        public int getLevel() {
            return 6;
        }
    },
    L7 {
        @Override
        public int getLevel() {
            return 7;
        }
    },
    L8 {
        @Override
        public int getLevel() {
            return 8;
        }
    },
    L9 {
        @Override
        public int getLevel() {
            return 9;
        }
    },
    L10 {
        @Override
        public int getLevel() {
            return 10;
        }
    },
    L11 {
        @Override
        public int getLevel() {
            return 11;
        }
    },
    L12 {
        @Override
        public int getLevel() {
            return 12;
        }
    },
    L13 {
        @Override
        public int getLevel() {
            return 13;
        }
    },
    L14 {
        @Override
        public int getLevel() {
            return 14;
        }
    },;

    /**
     * Returns the fixed number of the level, from 1 for L1 up to 14 for L14. It is abstract, so
     * each constant must supply it; for example, L5 returns 5 while its ordinal() is 4.
     */
    public abstract int getLevel();

}
