// Stand-in replacement for the football data server used in the tests and the start command:
// the answers to each path, computed from the query and the loaded data (filtering, grouping,
// counting), in the JSON shapes that the app's parsers read.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.server.Store.Agg;
import stubs.server.Store.Event;
import stubs.server.Store.Fixture;
import stubs.server.Store.League;
import stubs.server.Store.Line;
import stubs.server.Store.Player;
import stubs.server.Store.Team;

import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static stubs.server.Json.array;
import static stubs.server.Json.integer;
import static stubs.server.Json.object;
import static stubs.server.Json.string;

/**
 * Answers the server's paths from one Store. Each endpoint method takes the decoded query map and
 * returns the body as a Gson tree, and every method only reads the store. A numeric parameter that
 * is missing or does not parse comes back from num as null. Most endpoints then drop that filter,
 * but an id or a season that does not parse matches nothing.
 */
final class Api {
    private static final ZoneId UTC = ZoneId.of("UTC");
    private final Store store;

    Api(Store store) {
        this.store = store;
    }

    // ---------------------------------------------------------------- query helpers

    static Integer num(Map<String, String> q, String key) {
        // Null when the key is absent (trim on a null value throws) or the value is not an int;
        // for example ' 39 ' gives 39 and '39a' gives null.
        try {
            return Integer.valueOf(q.get(key).trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The requested time zone; a "+" that arrived as a space is put back, and an unknown id means UTC. */
    static ZoneId zone(Map<String, String> q) {
        String tz = q.get("timezone");
        if (tz == null || tz.isBlank()) return UTC;
        // The trimmed id is tried first, then with inner spaces turned into '+', so 'UTC 03:00'
        // becomes 'UTC+03:00'. SHORT_IDS also lets three-letter ids such as 'EST' resolve.
        for (String c : new String[]{tz.trim(), tz.trim().replace(' ', '+')}) {
            try {
                return ZoneId.of(c, ZoneId.SHORT_IDS);
            } catch (RuntimeException ignored) {
            }
        }
        return UTC;
    }

    int season(Map<String, String> q) {
        Integer v = num(q, "season");
        return v == null ? -1 : v; // a missing or bad season matches nothing
    }

    private static Set<Integer> ids(String v) {
        Set<Integer> out = new HashSet<>();
        // Splits on '-' and skips parts that are not numbers, so '41-42' gives {41, 42}. The set
        // drops duplicates: '41-41' gives one id, and the h2h two-id test then fails.
        for (String p : v.split("-")) try { out.add(Integer.valueOf(p.trim())); } catch (NumberFormatException ignored) { }
        return out;
    }

    // ---------------------------------------------------------------- shared pieces

    JsonObject teamRef(Team t) {
        // The short team form used inside fixtures, standings and transfers.
        return object("id", t.id, "name", t.name, "logo", store.img("teams", t.id));
    }

    Object flag(String country) {
        JsonObject c = store.countries.get(country);
        // Null for a country the store does not list.
        return c == null ? null : c.get("flag");
    }

    JsonObject leagueRef(League l, int season) {
        return object("id", l.id, "name", l.name, "country", l.country, "logo", store.img("leagues", l.id), "flag", flag(l.country),
                "season", season);
    }

    JsonObject playerJson(Player p) {
        JsonObject r = p.raw;
        // birthDate must be an ISO date and height and weight must be numbers, or this throws. Age
        // is whole years up to store.today; for example, born 1990-06-15 with today 2024-06-14
        // gives 33.
        LocalDate born = LocalDate.parse(string(r, "birthDate"));
        return object("id", p.id, "name", p.name, "firstname", string(r, "firstname"), "lastname", string(r, "lastname"),
                "age", Period.between(born, store.today).getYears(),
                "birth", object("date", born.toString(), "place", string(r, "birthPlace"), "country", string(r, "nationality")),
                "nationality", string(r, "nationality"), "height", r.get("height").getAsInt() + " cm",
                "weight", r.get("weight").getAsInt() + " kg", "injured", p.injured, "photo", store.img("players", p.id));
    }

    JsonObject seasonJson(Player p, Agg g, int season) {
        // captain is always false here; the per-match captain flag comes only from the lineups in
        // fixtureJson.
        JsonObject j = object("team", teamRef(g.team), "league", leagueRef(g.league, season),
                "games", object("lineups", g.lineups, "minutes", g.minutes, "number", p.number,
                        "position", Store.POS_WORD[p.posIndex()], "rating", g.rating, "captain", false),
                "substitutes", object("in", g.subIn, "out", g.subOut, "bench", g.bench));
        Json.groups(j, g.v, Store.STAT_KEYS);
        return j;
    }

    /**
     * One fixture; with detail also its events, lineups, statistics and per-player statistics.
     */
    JsonObject fixtureJson(Fixture f, ZoneId z, boolean detail) {
        // Index 0 of team, goals, lines and stats is the home side and index 1 the away side; the
        // venue is always the home team's.
        Team home = f.team[0];
        JsonObject venue = home.venue;
        JsonObject j = object(
                "fixture", object("id", f.id, "referee", f.referee, "date", store.iso(f.ts, z), "timestamp", f.ts,
                        "venue", object("name", venue.get("name")), "status", object("short", f.status, "elapsed", f.elapsed)),
                "league", object("id", f.league.id, "name", f.league.name, "country", f.league.country, "season", f.season),
                "teams", object("home", teamRef(home), "away", teamRef(f.team[1])),
                "goals", object("home", f.goals[0], "away", f.goals[1]));
        // List answers stop here; only an id query asks for detail.
        if (!detail) return j;
        JsonArray events = new JsonArray(), lineups = new JsonArray(), statistics = new JsonArray(), players = new JsonArray();
        // Events without a player or an assist still carry those keys, with null values.
        for (Event e : f.events)
            events.add(object("time", object("elapsed", e.min, "extra", e.extra), "team", teamRef(f.team[e.side]),
                    "player", object("id", e.player == null ? null : e.player.id, "name", e.player == null ? null : e.player.name),
                    "assist", object("id", e.assist == null ? null : e.assist.id, "name", e.assist == null ? null : e.assist.name),
                    "type", e.type, "detail", e.detail, "comments", e.comments));
        // Lineups, statistics and players are filled, home then away, only once the fixture has
        // started; before that they are empty arrays but still present.
        if (f.started()) for (int k = 0; k < 2; k++) {
            Team t = f.team[k];
            JsonArray xi = new JsonArray(), subs = new JsonArray(), ps = new JsonArray();
            for (Line l : f.lines.get(k)) {
                JsonObject pl = object("id", l.p.id, "name", l.p.name, "number", l.p.number, "pos", l.p.pos);
                (l.starter ? xi : subs).add(object("player", pl));
                JsonObject st = object("games", object("minutes", l.minutes, "number", l.p.number, "position", l.p.pos,
                        "rating", l.rating, "captain", l.captain, "substitute", !l.starter));
                Json.groups(st, l.v, "offsides");
                Json.groups(st, l.v, Store.STAT_KEYS);
                ps.add(object("player", object("id", l.p.id, "name", l.p.name, "photo", store.img("players", l.p.id)), "statistics", array(st)));
            }
            JsonObject coach = t.coach;
            lineups.add(object("coach", object("id", coach.get("id"), "name", coach.get("name")),
                    "formation", t.formation, "startXI", xi, "substitutes", subs));
            JsonArray stats = new JsonArray();
            // Statistics keep the order of that side's map in the fixture.
            for (Map.Entry<String, Object> e : f.stats.get(k).entrySet()) stats.add(object("type", e.getKey(), "value", e.getValue()));
            statistics.add(object("statistics", stats));
            players.add(object("team", teamRef(t), "players", ps));
        }
        j.add("events", events);
        j.add("lineups", lineups);
        j.add("statistics", statistics);
        j.add("players", players);
        return j;
    }

    // ---------------------------------------------------------------- fixtures

    JsonArray fixtures(Map<String, String> q) {
        // Each given parameter adds one test, and a fixture must pass all of them; with no
        // parameters every fixture comes back, in store order.
        ZoneId z = zone(q);
        List<Predicate<Fixture>> tests = new ArrayList<>();
        boolean detail = q.containsKey("id");
        // An id that does not parse matches nothing instead of dropping the filter.
        if (q.containsKey("id")) { Integer id = num(q, "id"); tests.add(f -> id != null && f.id == id); }
        if ("all".equals(q.get("live"))) tests.add(Fixture::live);
        // Dates compare as ISO strings of the kick-off's local date in the requested zone, with
        // from and to inclusive. For example, a 23:30 UTC kick-off on 2024-03-01 falls on
        // 2024-03-02 for Europe/Istanbul (UTC+3).
        if (q.containsKey("date")) tests.add(f -> localDate(f, z).toString().equals(q.get("date").trim()));
        if (q.containsKey("from")) tests.add(f -> localDate(f, z).toString().compareTo(q.get("from").trim()) >= 0);
        if (q.containsKey("to")) tests.add(f -> localDate(f, z).toString().compareTo(q.get("to").trim()) <= 0);
        // Unlike id, a league, season or team that does not parse is simply not filtered on.
        Integer league = num(q, "league"), season = num(q, "season"), team = num(q, "team");
        if (league != null) tests.add(f -> f.league.id == league);
        if (season != null) tests.add(f -> f.season == season);
        if (team != null) tests.add(f -> f.has(team));
        if (q.containsKey("status")) tests.add(f -> q.get("status").trim().equals(f.status));
        if (q.containsKey("h2h")) {
            List<Integer> two = new ArrayList<>(ids(q.get("h2h")));
            // The two ids must be numeric and different; the fixture then needs both teams, either
            // one at home.
            tests.add(f -> two.size() == 2 && f.has(two.get(0)) && f.has(two.get(1)));
        }
        List<Fixture> out = store.fixtures.stream().filter(f -> tests.stream().allMatch(t -> t.test(f))).collect(Collectors.toList());
        // Only head-to-head answers are reordered; all others keep store order.
        if (q.containsKey("h2h")) out.sort(Comparator.comparingLong((Fixture f) -> -f.ts)); // most recent meeting first
        JsonArray r = new JsonArray();
        for (Fixture f : out) r.add(fixtureJson(f, z, detail));
        return r;
    }

    private static LocalDate localDate(Fixture f, ZoneId z) {
        return Instant.ofEpochSecond(f.ts).atZone(z).toLocalDate();
    }

    // ---------------------------------------------------------------- leagues, countries, teams

    JsonArray countries() {
        JsonArray r = new JsonArray();
        for (JsonObject c : store.countries.values()) r.add(c);
        return r;
    }

    JsonArray leagues(Map<String, String> q) {
        JsonArray r = new JsonArray();
        // current accepts only 'true', in any case, and then keeps just store.currentSeason; a
        // league left with no seasons is omitted.
        boolean current = "true".equalsIgnoreCase(q.get("current"));
        Integer id = num(q, "id");
        for (League l : store.leagues.values()) {
            JsonObject c = store.countries.get(l.country);
            // An id that does not parse matches no league.
            if (q.containsKey("id") && (id == null || id != l.id)) continue;
            JsonArray seasons = new JsonArray();
            for (int y : store.seasons(l.id)) {
                if (current && y != store.currentSeason) continue;
                seasons.add(object("year", y));
            }
            if (seasons.size() == 0) continue;
            // A league whose country the store lacks still gets a country object that carries only
            // the name.
            r.add(object("league", object("id", l.id, "name", l.name, "logo", store.img("leagues", l.id)),
                    "country", c == null ? object("name", l.country, "code", null, "flag", null) : c, "seasons", seasons));
        }
        return r;
    }

    JsonArray teams(Map<String, String> q) {
        JsonArray r = new JsonArray();
        Integer id = num(q, "id"), league = num(q, "league");
        // With a league, only teams taking part in that league and season are kept; season(q)
        // turns a missing or bad season into -1.
        List<Team> members = league == null ? null : store.participants(league, season(q));
        for (Team t : store.teams.values()) {
            if (q.containsKey("id") && (id == null || id != t.id)) continue;
            if (members != null && !members.contains(t)) continue;
            JsonObject v = t.venue;
            // The venue image is keyed by the venue's id, not the team's.
            r.add(object("team", object("name", t.name, "country", t.country, "founded", t.founded, "logo", store.img("teams", t.id)),
                    "venue", object("name", v.get("name"), "address", v.get("address"), "city", v.get("city"),
                            "capacity", v.get("capacity"), "surface", v.get("surface"), "image", store.img("venues", v.get("id")))));
        }
        return r;
    }

    // ---------------------------------------------------------------- standings and team statistics

    /** A player's seasons, for the player screen's season strip. */
    JsonArray playerSeasons(Map<String, String> q) {
        // An unknown player id gives an empty array.
        Player p = store.players.get(num(q, "player"));
        return p == null ? new JsonArray() : (JsonArray) Json.element(store.seasons(p));
    }

    JsonArray standings(Map<String, String> q) {
        Integer leagueId = num(q, "league");
        int season = season(q);
        JsonArray r = new JsonArray();
        for (League l : store.leagues.values()) {
            if (leagueId == null || l.id != leagueId) continue;
            List<Team> parts = store.participants(l.id, season);
            if (parts.isEmpty()) continue;
            Map<Team, int[][]> rec = new LinkedHashMap<>(); // [all, home, away] x [played, win, draw, lose, for, against]
            for (Team t : parts) rec.put(t, new int[3][6]);
            for (Fixture f : store.fixtures) {
                // Only finished fixtures of this league and season count.
                if (f.league.id != l.id || f.season != season || !f.finished()) continue;
                for (int k = 0; k < 2; k++) {
                    // res indexes the record: 1 win, 2 draw, 3 loss, beside 0 played, 4 for and 5
                    // against.
                    int gf = f.goals[k], ga = f.goals[1 - k], res = gf > ga ? 1 : gf == ga ? 2 : 3;
                    // Each match goes into the team's overall row and into its home row (k = 0) or
                    // its away row (k = 1). For example, a 2-1 home win gives the home team played
                    // 1, win 1, for 2, against 1 in rows 0 and 1, and gives the away team a loss
                    // in rows 0 and 2.
                    for (int[] x : new int[][]{rec.get(f.team[k])[0], rec.get(f.team[k])[1 + k]}) {
                        x[0]++; x[res]++; x[4] += gf; x[5] += ga;
                    }
                }
            }
            List<Team> order = new ArrayList<>(parts);
            // Ranking uses only the overall record: points, then goal difference, then goals for,
            // all descending, then name A to Z. The home and away records are attached without
            // their own ranking.
            order.sort(Comparator.comparingInt((Team t) -> -points(rec.get(t)[0]))
                    .thenComparingInt(t -> -(rec.get(t)[0][4] - rec.get(t)[0][5]))
                    .thenComparingInt(t -> -rec.get(t)[0][4]).thenComparing(t -> t.name));
            JsonArray rows = new JsonArray();
            for (int i = 0; i < order.size(); i++) {
                Team t = order.get(i);
                int[][] x = rec.get(t);
                rows.add(object("rank", i + 1, "team", teamRef(t), "points", points(x[0]),
                        "all", record(x[0]), "home", record(x[1]), "away", record(x[2])));
            }
            // The rows sit inside standings as a single group, one array deep.
            r.add(object("league", object("standings", array(rows))));
        }
        return r;
    }

    private static int points(int[] x) {
        // 3 per win plus 1 per draw; for example, 3 wins and 1 draw give 10.
        return 3 * x[1] + x[2];
    }

    private static JsonObject record(int[] x) {
        return object("played", x[0], "win", x[1], "draw", x[2], "lose", x[3], "goals", object("for", x[4], "against", x[5]));
    }

    /** A single object, or an empty array when the team is unknown. */
    JsonElement teamStatistics(Map<String, String> q) {
        Integer teamId = num(q, "team"), leagueId = num(q, "league");
        // An unknown team or league gives an empty array instead of an object.
        Team t = teamId == null ? null : store.teams.get(teamId);
        if (t == null) return new JsonArray();
        League l = leagueId == null ? null : store.leagues.get(leagueId);
        if (l == null) return new JsonArray();
        int season = season(q);
        int[][] c = new int[8][3]; // played, wins, draws, loses, for, against, clean sheet, failed to score x [home, away, total]
        // streak holds the longest run so far of wins, draws and losses, and run holds the current
        // run. The two-slot arrays are home and away.
        int[] streak = new int[3], run = new int[3], bigFor = new int[2], bigAgainst = new int[2], winMargin = {0, 0}, loseMargin = {0, 0};
        String[] bigWin = new String[2], bigLose = new String[2];
        StringBuilder form = new StringBuilder();
        for (Fixture f : store.fixtures) {
            if (f.league.id != l.id || f.season != season || !f.finished() || !f.has(t.id)) continue;
            // k is the team's side. res here is 0 win, 1 draw, 2 loss, and it also indexes 'WDL'
            // and the run arrays.
            int k = f.team[0] == t ? 0 : 1, gf = f.goals[k], ga = f.goals[1 - k], res = gf > ga ? 0 : gf == ga ? 1 : 2;
            // The score always reads home goals first, whichever side the team was on, so an away
            // 1-3 defeat is stored as '3-1'.
            String score = f.goals[0] + "-" + f.goals[1];
            // Each match counts in its side's column and in the total column, 2.
            for (int col : new int[]{k, 2}) {
                c[0][col]++; c[1 + res][col]++; c[4][col] += gf; c[5][col] += ga;
                if (ga == 0) c[6][col]++;
                if (gf == 0) c[7][col]++;
            }
            form.append("WDL".charAt(res));
            // For example, form WWDWL gives streaks of wins 2, draws 1 and loses 1.
            for (int i = 0; i < 3; i++) { run[i] = i == res ? run[i] + 1 : 0; streak[i] = Math.max(streak[i], run[i]); }
            bigFor[k] = Math.max(bigFor[k], gf);
            bigAgainst[k] = Math.max(bigAgainst[k], ga);
            // Only a strictly larger margin replaces the score, so among equal margins the first
            // in store order is kept; a side with no win or no loss stays null.
            if (gf - ga > winMargin[k]) { winMargin[k] = gf - ga; bigWin[k] = score; }
            if (ga - gf > loseMargin[k]) { loseMargin[k] = ga - gf; bigLose[k] = score; }
        }
        // form is null, not an empty string, when the team has no finished match.
        return object("form", form.length() == 0 ? null : form.toString(),
                "fixtures", object("played", homeAwayTotal(c[0]), "wins", homeAwayTotal(c[1]), "draws", homeAwayTotal(c[2]), "loses", homeAwayTotal(c[3])),
                "goals", object("for", object("total", homeAwayTotal(c[4]), "average", avg(c[4], c[0])),
                        "against", object("total", homeAwayTotal(c[5]), "average", avg(c[5], c[0]))),
                "biggest", object("streak", object("wins", streak[0], "draws", streak[1], "loses", streak[2]),
                        "wins", object("home", bigWin[0], "away", bigWin[1]), "loses", object("home", bigLose[0], "away", bigLose[1]),
                        "goals", object("for", object("home", bigFor[0], "away", bigFor[1]), "against", object("home", bigAgainst[0], "away", bigAgainst[1]))),
                "clean_sheet", homeAwayTotal(c[6]), "failed_to_score", homeAwayTotal(c[7]));
    }

    private static JsonObject homeAwayTotal(int[] x) {
        return object("home", x[0], "away", x[1], "total", x[2]);
    }

    private static JsonObject avg(int[] goals, int[] played) {
        String[] v = new String[3];
        // One decimal with a dot under any default locale. For example, 5 goals in 2 games gives
        // '2.5', and no games gives '0.0' instead of a division by zero.
        for (int i = 0; i < 3; i++) v[i] = String.format(Locale.ROOT, "%.1f", played[i] == 0 ? 0.0 : (double) goals[i] / played[i]);
        return object("home", v[0], "away", v[1], "total", v[2]);
    }

    // ---------------------------------------------------------------- players

    JsonArray players(Map<String, String> q) {
        int season = season(q);
        Integer id = num(q, "id"), team = num(q, "team");
        JsonArray r = new JsonArray();
        // Without an id or a team there is nothing to list, so the answer is empty.
        if (!q.containsKey("id") && team == null) return r;
        for (Player p : store.players.values()) {
            if (q.containsKey("id") && (id == null || id != p.id)) continue;
            JsonArray st = new JsonArray();
            // With a team, only that team's aggregates are listed.
            for (Agg g : store.seasonStats(p, season))
                if (team == null || g.team.id == team) st.add(seasonJson(p, g, season));
            // A team query drops players who have no aggregate left.
            if (st.size() == 0 && !q.containsKey("id")) continue; // the id query shows the player even without statistics
            r.add(object("player", playerJson(p), "statistics", st));
        }
        return r;
    }

    JsonArray topScorers(Map<String, String> q) {
        Integer league = num(q, "league");
        int season = season(q);
        List<Object[]> rows = new ArrayList<>();
        // Only aggregates in the asked league with at least one goal enter; with no league the
        // list is empty.
        if (league != null) for (Player p : store.players.values())
            for (Agg g : store.seasonStats(p, season))
                if (g.league.id == league && g.v.getOrDefault("goals.total", 0) > 0) rows.add(new Object[]{p, g});
        // Ordered by goals down, then assists down, then fewer minutes first, then lower player
        // id. The first 20 rows are kept, one per aggregate.
        rows.sort(Comparator.comparingInt((Object[] x) -> -((Agg) x[1]).v.get("goals.total"))
                .thenComparingInt(x -> -((Agg) x[1]).v.getOrDefault("goals.assists", 0))
                .thenComparingInt(x -> ((Agg) x[1]).minutes).thenComparingInt(x -> ((Player) x[0]).id));
        JsonArray r = new JsonArray();
        for (Object[] x : rows.subList(0, Math.min(20, rows.size())))
            r.add(object("player", playerJson((Player) x[0]), "statistics", array(seasonJson((Player) x[0], (Agg) x[1], season))));
        return r;
    }

    // ---------------------------------------------------------------- odds, transfers, trophies

    JsonArray odds(Map<String, String> q) {
        Integer id = num(q, "fixture");
        Fixture f = id == null ? null : store.fixtureById.get(id);
        JsonArray r = new JsonArray();
        if (f == null) return r;
        // d is the home strength edge plus 4, divided by 25. The draw chance shrinks with |d| but
        // never drops below 0.18, the home share of the rest follows a logistic curve, and away
        // takes what is left. For equal strengths: d = 0.16, draw 0.2704, home 0.7296 / (1 +
        // e^-0.256) ≈ 0.4113, away ≈ 0.3183.
        double d = (f.team[0].strength + 4 - f.team[1].strength) / 25.0;
        double pd = Math.max(0.18, 0.28 - Math.abs(d) * 0.06), ph = (1 - pd) / (1 + Math.exp(-1.6 * d)), pa = 1 - pd - ph;
        JsonArray books = new JsonArray();
        for (JsonElement e : store.bookmakers) {
            JsonObject b = e.getAsJsonObject();
            int bid = b.get("id").getAsInt();
            // m is the bookmaker's stored margin plus a small step per bookmaker id and a
            // per-fixture nudge from Store.hash, so the books differ slightly.
            double m = 1 + b.get("margin").getAsDouble() + bid * 0.004 + Store.hash(f.id, bid) % 3 / 400.0;
            // Values go home, draw, away.
            books.add(object("name", string(b, "name"), "bets", array(
                    object("values", array(object("odd", odd(ph, m)), object("odd", odd(pd, m)), object("odd", odd(pa, m)))))));
        }
        r.add(object("bookmakers", books));
        return r;
    }

    private static String odd(double p, double margin) {
        // Decimal odds 1 / (p × m), never below 1.01, with two decimals; for example, p 0.4113
        // with m 1.05 gives '2.32'.
        return String.format(Locale.ROOT, "%.2f", Math.max(1.01, 1 / (p * margin)));
    }

    JsonArray transfers(Map<String, String> q) {
        Integer player = num(q, "player"), team = num(q, "team");
        // Transfers are grouped by player in store order, so each answer entry is one player's
        // history.
        Map<Integer, List<JsonObject>> by = new LinkedHashMap<>();
        for (JsonElement e : store.transfers) {
            JsonObject t = e.getAsJsonObject();
            by.computeIfAbsent(t.get("player").getAsInt(), k -> new ArrayList<>()).add(t);
        }
        JsonArray r = new JsonArray();
        for (Map.Entry<Integer, List<JsonObject>> e : by.entrySet()) {
            Player p = store.players.get(e.getKey());
            // With neither player nor team nothing is returned; transfers of players the store
            // does not know are skipped.
            if (p == null || player == null && team == null) continue;
            if (player != null && player != p.id) continue;
            // With a team, a player's whole history is kept when any move touches that team,
            // including moves between other clubs.
            if (team != null && e.getValue().stream().noneMatch(t -> team.equals(integer(t, "from")) || team.equals(integer(t, "to")))) continue;
            List<JsonObject> list = new ArrayList<>(e.getValue());
            // Newest move first within each player.
            list.sort(Comparator.comparing((JsonObject t) -> store.dateOf(t)).reversed());
            JsonArray ts = new JsonArray();
            for (JsonObject t : list)
                ts.add(object("date", store.dateOf(t).toString(), "type", string(t, "type"),
                        "teams", object("in", teamRef(store.teams.get(t.get("to").getAsInt())), "out", teamRef(store.teams.get(t.get("from").getAsInt())))));
            r.add(object("transfers", ts));
        }
        return r;
    }

    JsonArray trophies(Map<String, String> q) {
        Integer player = num(q, "player");
        JsonArray r = new JsonArray();
        for (JsonElement e : store.trophies) {
            JsonObject t = e.getAsJsonObject();
            if (player == null || player != t.get("player").getAsInt()) continue;
            // season is stored relative to store.currentSeason; for example, -1 with a current
            // season of 2024 gives '2023/2024'.
            int y = store.currentSeason + t.get("season").getAsInt();
            r.add(object("league", string(t, "league"), "country", string(t, "country"), "season", y + "/" + (y + 1), "place", string(t, "place")));
        }
        return r;
    }
}
