// Stand-in replacement for the app's backend: the question generator behind chuti, getExercises, getExercises1, guideTest1 and grade tests.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Builds question groups in the shape TopicPostBean.HomeworkBean reads: {"topic": [terms], "answer": "result"}.
 * Add/sub terms: first unsigned, minus terms "-12", plus terms "47"; the running total never drops below 0.
 * Multiply/divide: one entry "36×4" / "144÷4".
 */
class Generator {

    /** TopicManager.MAX_END_BIT_NUM */
    private static final int MAX_DIGITS = 21;

    private final Random rnd;

    Generator(Random rnd) {
        this.rnd = rnd;
    }

    /**
     * group_num × topic_num questions from the posted settings (TopicSettingActivity.buildParameterBody). The
     * multiply/divide request carries no digits or kind: it gets 2-digit × 1-digit products.
     */
    JSONArray build(JSONObject p, boolean mulDiv) {
        String topicNum = Backend.str(p.get("topic_num")).trim();
        int count = topicNum.isEmpty() ? 10 : Backend.num(topicNum, -1);
        if (count < 1 || count > 1000) {
            throw Backend.fail("出题数量应在1到1000之间");
        }
        // degital rows: `line` terms of `position` digits each; minus_num 0 or "" = random
        List<Integer> digits = new ArrayList<>();
        int minus = Math.max(0, Backend.num(p.get("minus_num"), 0));
        if (!mulDiv) {
            for (Object o : p.getJSONArray("degital")) {
                int position = ((JSONObject) o).getIntValue("position");
                if (position > MAX_DIGITS) {
                    throw Backend.fail("位数不能超过" + MAX_DIGITS + "位");
                }
                digits.addAll(Collections.nCopies(((JSONObject) o).getIntValue("line"), position));
            }
            if (minus > digits.size() - 1) {
                throw Backend.fail("减法笔数应少于每题总笔数");
            }
        }
        boolean decimal = Backend.num(p.get("decimal"), 0) == 1;
        boolean sep = Backend.num(p.get("semicolon"), 0) == 1;
        // the ticked add/sub types of SelectedQuestionTypesMyFragment (1..4); none = any question
        JSONArray types = mulDiv ? null : p.getJSONArray("topic");

        JSONArray out = new JSONArray();
        for (int g = 0; g < Backend.num(p.get("group_num"), 1); g++) {
            JSONArray group = new JSONArray();
            for (int i = 0; i < count; i++) {
                group.add(mulDiv ? mulDiv(false, 2, 1, sep) : types == null || types.isEmpty()
                        ? addSub(digits, minus, decimal, sep) : typed(digits, minus, decimal, sep, types));
            }
            out.add(group);
        }
        return out;
    }

    /** The first-run basic test: one group of five 1-digit questions with 3 or 4 terms. */
    JSONArray basicTest() {
        JSONArray group = new JSONArray();
        for (int i = 0; i < 5; i++) {
            group.add(addSub(Collections.nCopies(3 + rnd.nextInt(2), 1), 0, false, false));
        }
        JSONArray out = new JSONArray();
        out.add(group);
        return out;
    }

    /**
     * One group for a grade test. idx 0 (十级) .. 19 (十段) sets digits, terms and count; tTypes 1 add/sub, 2 mul/div.
     */
    JSONArray gradeTest(int idx, JSONArray tTypes) {
        boolean add = tTypes.contains(1);
        boolean mul = tTypes.contains(2);
        int count = 10 + idx / 5 * 5;
        JSONArray group = new JSONArray();
        for (int i = 0; i < count; i++) {
            if (mul && (!add || i % 2 == 1)) {
                group.add(mulDiv(rnd.nextBoolean(), 2 + idx / 7, 1 + idx / 10, false));
            } else {
                group.add(addSub(Collections.nCopies(3 + idx % 4 + idx / 10, 1 + idx / 4), 0, false, false));
            }
        }
        JSONArray out = new JSONArray();
        out.add(group);
        return out;
    }

    /**
     * One add/sub question. digits: the digit count of each term; minus: exact number of minus terms (0 = random);
     * decimal: terms carry 1 or 2 decimal places. Retries random layouts; the last try puts the largest terms first,
     * the minus terms last, plus terms at their largest and minus terms at their smallest, and turns a minus term that
     * still cannot stay above 0 into a plus term (only settings that allow no valid question get fewer minus terms).
     */
    JSONObject addSub(List<Integer> digits, int minus, boolean decimal, boolean sep) {
        int n = digits.size();
        int dec = decimal ? 1 + rnd.nextInt(2) : 0;
        BigInteger scale = BigInteger.TEN.pow(dec);
        List<Integer> order = new ArrayList<>(digits);
        for (int attempt = 0; ; attempt++) {
            boolean last = attempt == 50;
            if (last) {
                Collections.sort(order, Collections.<Integer>reverseOrder());
            } else {
                Collections.shuffle(order, rnd);
            }
            boolean[] neg = minusTerms(n, minus, last);
            BigInteger total = BigInteger.ZERO;
            JSONArray topic = new JSONArray();
            boolean ok = true;
            for (int i = 0; i < n; i++) {
                BigInteger lo = BigInteger.TEN.pow(order.get(i) - 1).multiply(scale);
                BigInteger hi = BigInteger.TEN.pow(order.get(i)).multiply(scale).subtract(BigInteger.ONE);
                if (neg[i]) {
                    if (total.compareTo(lo) >= 0) {
                        hi = hi.min(total);
                    } else if (last) {
                        neg[i] = false;
                    } else {
                        ok = false;
                        break;
                    }
                }
                BigInteger v = last ? (neg[i] ? lo : hi) : between(lo, hi);
                total = neg[i] ? total.subtract(v) : total.add(v);
                topic.add((neg[i] ? "-" : "") + show(v, dec, sep));
            }
            if (ok) {
                return question(topic, new BigDecimal(total, dec).stripTrailingZeros().toPlainString());
            }
        }
    }

    /** Which of n terms are minus terms: exactly `minus` of terms 2..n (the last ones when last), or about 2 in 5 when 0. */
    private boolean[] minusTerms(int n, int minus, boolean last) {
        boolean[] neg = new boolean[n];
        if (minus > 0) {
            List<Integer> slots = new ArrayList<>();
            for (int i = 1; i < n; i++) {
                slots.add(i);
            }
            if (!last) {
                Collections.shuffle(slots, rnd);
            }
            for (int k = 0; k < minus; k++) {
                neg[slots.get(last ? slots.size() - 1 - k : k)] = true;
            }
        } else {
            for (int i = 1; i < n; i++) {
                neg[i] = rnd.nextInt(5) < 2;
            }
        }
        return neg;
    }

    /** What a column move took, beyond direct bead moves. */
    private static final int FIVE = 1, CARRY = 2, CARRY_FIVE = 4, NEGATIVE = 8;

    /**
     * One add/sub question of one of the ticked types, judged column by column on the running total as an abacus works
     * it, each term from its highest column down: 1 every move direct; 2 some five complement, no carry or borrow;
     * 3 some carry or borrow; 4 some carry or borrow whose column also breaks or fills the five (6 + 7, 13 − 8).
     * Digits are picked column by column among those the type allows; settings that give no such question get a message.
     */
    JSONObject typed(List<Integer> digits, int minus, boolean decimal, boolean sep, JSONArray types) {
        int dec = decimal ? 1 + rnd.nextInt(2) : 0;
        List<Integer> order = new ArrayList<>(digits);
        List<Integer> tries = new ArrayList<>(types.toJavaList(Integer.class));
        Collections.shuffle(tries, rnd);
        for (int type : tries) {
            // carry-free types may only use the moves they allow; the others take any digit
            int allowed = type == 1 ? 0 : type == 2 ? FIVE : ~NEGATIVE;
            for (int attempt = 0; attempt < 200; attempt++) {
                Collections.shuffle(order, rnd);
                boolean[] neg = minusTerms(order.size(), minus, false);
                int[] columns = new int[MAX_DIGITS + 8];
                int took = 0;
                BigInteger total = BigInteger.ZERO;
                JSONArray topic = new JSONArray();
                for (int i = 0; i < order.size() && topic.size() == i; i++) {
                    StringBuilder term = new StringBuilder();
                    for (int col = order.get(i) + dec - 1; col >= 0; col--) {
                        List<Integer> fits = new ArrayList<>();
                        for (int d = term.length() == 0 ? 1 : 0; d <= 9; d++) {
                            if ((move(columns.clone(), col, d, neg[i]) & ~allowed) == 0) {
                                fits.add(d);
                            }
                        }
                        if (fits.isEmpty()) {
                            break;
                        }
                        int d = fits.get(rnd.nextInt(fits.size()));
                        took |= move(columns, col, d, neg[i]);
                        term.append(d);
                    }
                    if (term.length() == order.get(i) + dec) {
                        BigInteger v = new BigInteger(term.toString());
                        total = neg[i] ? total.subtract(v) : total.add(v);
                        topic.add((neg[i] ? "-" : "") + show(v, dec, sep));
                    }
                }
                boolean follows = type == 1 ? took == 0 : type == 2 ? took == FIVE
                        : (took & (type == 3 ? CARRY : CARRY_FIVE)) != 0;
                if (topic.size() == order.size() && follows) {
                    return question(topic, new BigDecimal(total, dec).stripTrailingZeros().toPlainString());
                }
            }
        }
        throw Backend.fail("所选题型无法用当前的位数和笔数出题");
    }

    /**
     * Puts d on (or takes it off) column col: direct, or with the five complement; past 9 or below 0 the ten
     * complement carries or borrows 1 in the next column, and the column may break or fill its five doing it.
     */
    private static int move(int[] columns, int col, int d, boolean sub) {
        int c = columns[col];
        if (d == 0) {
            return 0;
        }
        if (sub ? c >= d : c + d <= 9) {
            columns[col] = sub ? c - d : c + d;
            return d < 5 && (sub ? c >= 5 && c - d < 5 : c < 5 && c + d >= 5) ? FIVE : 0;
        }
        if (col + 1 == columns.length) {
            return NEGATIVE;
        }
        int k = 10 - d;
        columns[col] = sub ? c + k : c - k;
        int five = k < 5 && (sub ? c < 5 && c + k >= 5 : c >= 5 && c - k < 5) ? CARRY_FIVE : 0;
        return CARRY | five | move(columns, col + 1, 1, sub);
    }

    /** a-digit × b-digit, or (a-digit quotient × b-digit divisor) ÷ divisor, always exact. */
    JSONObject mulDiv(boolean divide, int a, int b, boolean sep) {
        BigInteger x = between(BigInteger.TEN.pow(a - 1), BigInteger.TEN.pow(a).subtract(BigInteger.ONE));
        BigInteger y = between(BigInteger.TEN.pow(b - 1), BigInteger.TEN.pow(b).subtract(BigInteger.ONE));
        JSONArray topic = new JSONArray();
        if (divide) {
            topic.add(show(x.multiply(y), 0, sep) + "÷" + show(y, 0, sep));
            return question(topic, x.toString());
        }
        topic.add(show(x, 0, sep) + "×" + show(y, 0, sep));
        return question(topic, x.multiply(y).toString());
    }

    private static JSONObject question(JSONArray topic, String answer) {
        JSONObject q = new JSONObject(true);
        q.put("topic", topic);
        q.put("answer", answer);
        return q;
    }

    private BigInteger between(BigInteger lo, BigInteger hi) {
        BigInteger range = hi.subtract(lo).add(BigInteger.ONE);
        return new BigInteger(range.bitLength() + 32, rnd).mod(range).add(lo);
    }

    /** Scaled value as text: `dec` decimal places, "1,234" grouping of the integer part when sep. */
    private static String show(BigInteger v, int dec, boolean sep) {
        StringBuilder s = new StringBuilder(v.toString());
        while (s.length() <= dec) {
            s.insert(0, '0');
        }
        String frac = s.substring(s.length() - dec);
        StringBuilder whole = new StringBuilder(s.substring(0, s.length() - dec));
        if (sep) {
            for (int i = whole.length() - 3; i > 0; i -= 3) {
                whole.insert(i, ',');
            }
        }
        return dec > 0 ? whole + "." + frac : whole.toString();
    }
}
