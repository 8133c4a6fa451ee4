// Stand-in replacement for the football data server used in the tests and the start command:
// the data model. It loads the sample data file, places its days and seasons around the day the
// server starts, and derives everything a match needs (lineups, events, player and team
// statistics) deterministically from the stored squads, scores and events.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import static stubs.server.Json.integer;
import static stubs.server.Json.string;

/**
 * Loads a JSON data file into countries, leagues, teams with their squads, referees and fixtures,
 * and places each fixture's date and kickoff relative to the day and minute the process starts.
 * For every started fixture it then fills in the rest: lineups built from the team's formation,
 * events taken from the file or generated, goal totals counted from those events, and minutes
 * adjusted for substitutions and red cards. Player statistics come from those lines, and team
 * statistics are summed from the player statistics. Any number the file does not give comes from
 * hash over fixture, side, player and key ids, so the same file yields the same matches on every
 * start, while the dates move with the clock. Fixtures are built last because simulate reads the
 * squads and picks a referee by hash. Season queries combine stored per-season player entries,
 * whose season is an offset from the current one, with sums over the player's finished
 * appearances.
 */
final class Store {
    static final String POS = "GDMF";
    static final String[] POS_WORD = {"Goalkeeper", "Defender", "Midfielder", "Attacker"};
    static final Set<String> LIVE = Set.of("1H", "HT", "2H", "ET", "P");
    static final Set<String> FINISHED = Set.of("FT", "AET", "PEN");
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx");
    /** Per-90-minute rates by position (G, D, M, F) for the counts that no event decides. */
    static final String[] RATE_KEYS = {"shots.total", "shots.on", "passes.total", "passes.key", "tackles.total",
            "tackles.blocks", "tackles.interceptions", "duels.total", "duels.won", "dribbles.attempts",
            "dribbles.success", "dribbles.past", "fouls.drawn", "fouls.committed", "offsides"};
    static final double[][] RATES = {
            {0, 0, 28, 0.05, 0.1, 0, 0.1, 1, 0.6, 0, 0, 0, 0.1, 0.05, 0},
            {0.6, 0.2, 52, 0.4, 2.2, 0.5, 1.4, 9, 5, 0.5, 0.3, 0.6, 0.8, 1.1, 0.05},
            {1.2, 0.5, 48, 1.5, 1.8, 0.2, 0.9, 10, 5, 1.5, 0.8, 0.8, 1.3, 1.1, 0.1},
            {2.8, 1.3, 24, 1.0, 0.6, 0.05, 0.2, 11, 5, 2.5, 1.2, 0.3, 1.6, 1.0, 0.6}};
    static final String[] STAT_KEYS = {"shots.total", "shots.on", "goals.total", "goals.conceded", "goals.assists",
            "goals.saves", "passes.total", "passes.key", "passes.accuracy", "tackles.total", "tackles.blocks",
            "tackles.interceptions", "duels.total", "duels.won", "dribbles.attempts", "dribbles.success",
            "dribbles.past", "fouls.drawn", "fouls.committed", "cards.yellow", "cards.red", "penalty.won",
            "penalty.commited", "penalty.scored", "penalty.missed", "penalty.saved"};

    static final class League { int id; String name, country; }

    static final class Team {
        int id, founded, strength;
        String name, country, formation;
        Integer league;
        JsonObject venue, coach;
        final List<Player> squad = new ArrayList<>();
    }

    static final class Player {
        int id, number;
        Team team;
        String name, pos;
        boolean injured;
        JsonObject raw;
        int posIndex() { return POS.indexOf(pos); }
    }

    static final class Event {
        int min, side;
        Integer extra;
        Player player, assist;
        String type, detail, comments;
        boolean isGoal() { return "Goal".equals(type) && !"Missed Penalty".equals(detail); }
        /** The side a goal counts for: an own goal is listed under the scorer's team and counts for the other. */
        int scoringSide() { return "Own goal".equals(detail) ? 1 - side : side; }
    }

    /** One player of one side in one fixture: starter or substitute, with his match statistics. */
    static final class Line {
        Fixture f;
        int side;
        Player p;
        boolean starter, captain;
        Integer minutes;
        String rating;
        final Map<String, Integer> v = new HashMap<>();
    }

    static final class Fixture {
        int id, season;
        long ts;
        League league;
        final Team[] team = new Team[2];
        String status, referee;
        Integer elapsed;
        Integer[] goals = new Integer[2];
        final List<Event> events = new ArrayList<>();
        final List<List<Line>> lines = List.of(new ArrayList<>(), new ArrayList<>());
        final List<Map<String, Object>> stats = List.of(new LinkedHashMap<>(), new LinkedHashMap<>());
        boolean started() { return LIVE.contains(status) || FINISHED.contains(status); }
        boolean finished() { return FINISHED.contains(status); }
        boolean live() { return LIVE.contains(status); }
        boolean has(int teamId) { return team[0].id == teamId || team[1].id == teamId; }
    }

    /** A player's statistics for one team and league in one season, stored or summed from matches. */
    static final class Agg {
        Team team;
        League league;
        int apps, lineups, minutes, subIn, subOut, bench, ratingN, accSum, accN;
        double ratingSum;
        String rating;
        final Map<String, Integer> v = new HashMap<>();
    }

    final ZoneId zone = ZoneId.systemDefault();
    final ZonedDateTime now = ZonedDateTime.now(zone).withSecond(0).withNano(0);
    final LocalDate today = now.toLocalDate();
    final int currentSeason = seasonOf(today);
    final String base;
    final Map<String, JsonObject> countries = new LinkedHashMap<>();
    final Map<Integer, League> leagues = new LinkedHashMap<>();
    final Map<Integer, Team> teams = new LinkedHashMap<>();
    final Map<Integer, Player> players = new LinkedHashMap<>();
    final List<Fixture> fixtures = new ArrayList<>();
    final Map<Integer, Fixture> fixtureById = new HashMap<>();
    final Map<Integer, List<Line>> appearances = new HashMap<>();
    final List<String> referees = new ArrayList<>();
    final JsonArray bookmakers, transfers, trophies;

    Store(String file, int port) throws IOException {
        base = "http://localhost:" + port;
        JsonObject d = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8))
                .getAsJsonObject();
        for (JsonElement e : d.getAsJsonArray("countries")) {
            JsonObject c = e.getAsJsonObject();
            String code = string(c, "code");
            countries.put(string(c, "name"), Json.object("name", string(c, "name"), "code", code,
                    "flag", code == null ? null : img("flags", code.toLowerCase(Locale.ROOT))));
        }
        for (JsonElement e : d.getAsJsonArray("leagues")) {
            JsonObject j = e.getAsJsonObject();
            League l = new League();
            l.id = j.get("id").getAsInt();
            l.name = string(j, "name");
            l.country = string(j, "country");
            leagues.put(l.id, l);
        }
        for (JsonElement e : d.getAsJsonArray("teams")) {
            JsonObject j = e.getAsJsonObject();
            Team t = new Team();
            t.id = j.get("id").getAsInt();
            t.name = string(j, "name");
            t.country = string(j, "country");
            t.league = integer(j, "league");
            t.founded = j.get("founded").getAsInt();
            t.strength = j.get("strength").getAsInt();
            t.formation = string(j, "formation");
            t.venue = j.getAsJsonObject("venue");
            t.coach = j.getAsJsonObject("coach");
            teams.put(t.id, t);
            if (j.has("squad")) for (JsonElement pe : j.getAsJsonArray("squad")) {
                JsonObject pj = pe.getAsJsonObject();
                Player p = new Player();
                p.id = pj.get("id").getAsInt();
                p.team = t;
                p.raw = pj;
                p.pos = string(pj, "position");
                p.number = pj.get("number").getAsInt();
                p.injured = pj.has("injured") && pj.get("injured").getAsBoolean();
                p.name = string(pj, "firstname").charAt(0) + ". " + string(pj, "lastname");
                t.squad.add(p);
                players.put(p.id, p);
            }
        }
        for (JsonElement e : d.getAsJsonArray("referees")) referees.add(e.getAsString());
        for (JsonElement e : d.getAsJsonArray("fixtures")) {
            Fixture f = fixture(e.getAsJsonObject());
            fixtures.add(f);
            fixtureById.put(f.id, f);
        }
        fixtures.sort(Comparator.comparingLong((Fixture f) -> f.ts).thenComparingInt(f -> f.id));
        bookmakers = d.getAsJsonArray("bookmakers");
        transfers = d.getAsJsonArray("transfers");
        trophies = d.getAsJsonArray("trophies");
    }

    // ---------------------------------------------------------------- time and seasons

    /** A date from August on belongs to that year's season, an earlier one to the year before. */
    static int seasonOf(LocalDate d) {
        return d.getMonthValue() >= 8 ? d.getYear() : d.getYear() - 1;
    }

    /** "day" counts from today; "season" (offset from the current season) with "seasonDay" from 1 August. */
    LocalDate dateOf(JsonObject j) {
        if (j.has("day")) return today.plusDays(j.get("day").getAsInt());
        return LocalDate.of(currentSeason + j.get("season").getAsInt(), 8, 1).plusDays(j.get("seasonDay").getAsInt());
    }

    String img(String kind, Object id) {
        return base + "/img/" + kind + "/" + id + ".png";
    }

    String iso(long ts, ZoneId z) {
        return ISO.format(Instant.ofEpochSecond(ts).atZone(z));
    }

    static int hash(int... xs) {
        long z = 0x9E3779B97F4A7C15L;
        for (int x : xs) {
            z ^= x;
            z *= 0xBF58476D1CE4E5B9L;
            z ^= z >>> 31;
            z *= 0x94D049BB133111EBL;
            z ^= z >>> 29;
        }
        return (int) (z >>> 33);
    }

    // ---------------------------------------------------------------- fixtures

    private Fixture fixture(JsonObject j) {
        Fixture f = new Fixture();
        f.id = j.get("id").getAsInt();
        f.league = leagues.get(j.get("league").getAsInt());
        f.team[0] = teams.get(j.get("home").getAsInt());
        f.team[1] = teams.get(j.get("away").getAsInt());
        LocalDate date = dateOf(j);
        String time = string(j, "time");
        ZonedDateTime ko;
        if (time.startsWith("now")) {
            ZonedDateTime first = date.atStartOfDay(zone), last = date.atTime(23, 59).atZone(zone);
            ko = now.plusMinutes(Integer.parseInt(time.substring(3).replace("+", "")));
            if (ko.isBefore(first)) ko = first;
            if (ko.isAfter(last)) ko = last;
        } else {
            ko = ZonedDateTime.of(date, LocalTime.parse(time), zone);
        }
        f.ts = ko.toEpochSecond();
        f.season = seasonOf(ko.toLocalDate());
        f.status = j.has("status") ? string(j, "status") : (j.has("goals") && ko.isBefore(now) ? "FT" : "NS");
        f.elapsed = j.has("elapsed") ? integer(j, "elapsed") : f.finished() ? Integer.valueOf(90) : null;
        if (f.started()) {
            f.referee = j.has("referee") ? string(j, "referee") : referees.get(hash(f.id) % referees.size());
            simulate(f, j);
        }
        return f;
    }

    private void simulate(Fixture f, JsonObject j) {
        int end = f.live() ? Math.max(1, f.elapsed == null ? 1 : f.elapsed) : 90;
        for (int s = 0; s < 2; s++) {
            List<List<Player>> lu = lineup(f.team[s]);
            for (int k = 0; k < 2; k++) for (Player p : lu.get(k)) {
                Line l = new Line();
                l.f = f;
                l.side = s;
                l.p = p;
                l.starter = k == 0;
                l.minutes = l.starter ? Integer.valueOf(end) : null;
                f.lines.get(s).add(l);
                appearances.computeIfAbsent(p.id, x -> new ArrayList<>()).add(l);
            }
            // captain: the oldest outfield starter
            f.lines.get(s).stream().filter(l -> l.starter && !"G".equals(l.p.pos))
                    .min(Comparator.comparing(l -> string(l.p.raw, "birthDate"))).ifPresent(l -> l.captain = true);
        }
        if (j.has("events")) {
            for (JsonElement e : j.getAsJsonArray("events")) {
                JsonObject o = e.getAsJsonObject();
                Event ev = new Event();
                ev.min = o.get("min").getAsInt();
                ev.extra = integer(o, "extra");
                ev.side = "away".equals(string(o, "side")) ? 1 : 0;
                ev.player = players.get(integer(o, "player"));
                ev.assist = o.has("assist") ? players.get(integer(o, "assist")) : null;
                ev.type = string(o, "type");
                ev.detail = string(o, "detail");
                ev.comments = string(o, "comments");
                f.events.add(ev);
            }
        } else {
            generateEvents(f, j.getAsJsonArray("goals"), end);
        }
        f.events.sort(Comparator.comparingInt((Event e) -> e.min).thenComparingInt(e -> e.extra == null ? 0 : e.extra));
        f.goals = new Integer[]{0, 0};
        for (Event e : f.events) {
            if (!e.isGoal()) continue;
            f.goals[e.scoringSide()]++;
        }
        for (Event e : f.events) {
            if ("subst".equals(e.type)) {
                Line in = line(f, e.player), out = line(f, e.assist);
                if (in != null) in.minutes = Math.max(1, end - e.min);
                if (out != null && out.minutes != null) out.minutes = Math.max(1, out.minutes - (end - e.min));
            } else if ("Card".equals(e.type) && e.detail.startsWith("Red")) {
                Line l = line(f, e.player);
                if (l != null && l.minutes != null) l.minutes = Math.max(1, l.minutes - (end - e.min));
            }
        }
        for (List<Line> side : f.lines) for (Line l : side) playerStats(f, l);
        for (int s = 0; s < 2; s++) teamStats(f, s);
    }

    /** Starting XI (goalkeeper, defenders, midfielders, forwards as the formation asks) and the bench. */
    static List<List<Player>> lineup(Team t) {
        int[] parts = Arrays.stream(t.formation.split("-")).mapToInt(Integer::parseInt).toArray();
        int[] need = {1, parts[0], Arrays.stream(parts, 1, parts.length - 1).sum(), parts[parts.length - 1]};
        List<Player> xi = new ArrayList<>(), rest = new ArrayList<>();
        for (int g = 0; g < 4; g++) {
            int taken = 0;
            for (Player p : t.squad) {
                if (p.injured || p.posIndex() != g) continue;
                if (taken++ < need[g]) xi.add(p); else rest.add(p);
            }
        }
        while (xi.size() < 11 && !rest.isEmpty()) xi.add(rest.remove(0));
        return List.of(xi, rest.subList(0, Math.min(7, rest.size())));
    }

    static Line line(Fixture f, Player p) {
        if (p == null) return null;
        for (List<Line> side : f.lines) for (Line l : side) if (l.p == p) return l;
        return null;
    }

    private void generateEvents(Fixture f, JsonArray goals, int end) {
        for (int s = 0; s < 2; s++) {
            List<Player> xi = new ArrayList<>();
            for (Line l : f.lines.get(s)) if (l.starter && l.p.posIndex() > 0) xi.add(l.p);
            if (xi.isEmpty()) continue;
            int n = goals == null ? 0 : goals.get(s).getAsInt();
            for (int k = 0; k < n; k++) {
                Event e = event(f, s, 1 + hash(f.id, s, k, 1) % end, "Goal", hash(f.id, s, k, 3) % 8 == 0 ? "Penalty" : "Normal Goal");
                int total = 0;
                for (Player p : xi) total += 1 << (p.posIndex() - 1);
                int r = hash(f.id, s, k, 2) % total;
                for (Player p : xi) if ((r -= 1 << (p.posIndex() - 1)) < 0) { e.player = p; break; }
                Player a = xi.get(hash(f.id, s, k, 5) % xi.size());
                if ("Normal Goal".equals(e.detail) && hash(f.id, s, k, 4) % 10 < 7 && a != e.player) e.assist = a;
            }
            int cards = hash(f.id, s, 6) % 3;
            for (int c = 0; c < cards; c++) {
                Event e = event(f, s, 5 + hash(f.id, s, c, 7) % Math.max(1, end - 4), "Card", "Yellow Card");
                e.player = xi.get((hash(f.id, s, 8) + c) % xi.size());
                e.comments = c == 0 ? "Foul" : "Argument";
            }
            List<Player> bench = new ArrayList<>();
            for (Line l : f.lines.get(s)) if (!l.starter && l.p.posIndex() > 0) bench.add(l.p);
            List<Player> out = new ArrayList<>();
            for (int i = 0; i < Math.min(2, bench.size()); i++) {
                int min = 56 + 14 * i + hash(f.id, s, i, 9) % 14;
                if (min > end) continue;
                for (int t = 0; t < xi.size(); t++) {
                    Player cand = xi.get((hash(f.id, s, i, 10) + t) % xi.size());
                    boolean busy = out.contains(cand);
                    for (Event e : f.events) busy |= e.min >= min && (e.player == cand || e.assist == cand);
                    if (busy) continue;
                    out.add(cand);
                    Event e = event(f, s, min, "subst", "Substitution " + (i + 1));
                    e.player = bench.get(i);
                    e.assist = cand;
                    break;
                }
            }
        }
    }

    private static Event event(Fixture f, int side, int min, String type, String detail) {
        Event e = new Event();
        e.min = min;
        e.side = side;
        e.type = type;
        e.detail = detail;
        f.events.add(e);
        return e;
    }

    private void playerStats(Fixture f, Line l) {
        Map<String, Integer> v = l.v;
        int g = 0, a = 0, y = 0, r = 0, ps = 0, pm = 0, saved = 0;
        for (Event e : f.events) {
            if ("Goal".equals(e.type) && e.player == l.p) {
                if ("Missed Penalty".equals(e.detail)) pm++;
                else if (!"Own goal".equals(e.detail)) { g++; if ("Penalty".equals(e.detail)) ps++; }
            }
            if ("Goal".equals(e.type) && e.assist == l.p && e.isGoal()) a++;
            if ("Card".equals(e.type) && e.player == l.p) { if (e.detail.startsWith("Red")) r++; else y++; }
            if ("Missed Penalty".equals(e.detail) && e.side != l.side && "G".equals(l.p.pos) && l.starter) saved++;
        }
        v.put("cards.yellow", y);
        v.put("cards.red", r);
        v.put("penalty.scored", ps);
        v.put("penalty.missed", pm);
        if (l.minutes == null) return;
        int pi = l.p.posIndex();
        for (int k = 0; k < RATE_KEYS.length; k++)
            v.put(RATE_KEYS[k], (int) Math.round(RATES[pi][k] * l.minutes / 90.0 * (0.4 + hash(f.id, l.p.id, k) % 120 / 100.0)));
        v.put("shots.on", Math.max(v.get("shots.on"), g));
        v.put("shots.total", Math.max(v.get("shots.total"), v.get("shots.on")));
        v.put("duels.won", Math.min(v.get("duels.won"), v.get("duels.total")));
        v.put("dribbles.success", Math.min(v.get("dribbles.success"), v.get("dribbles.attempts")));
        v.put("passes.accuracy", 68 + hash(f.id, l.p.id, 99) % 25);
        v.put("goals.total", g);
        v.put("goals.assists", a);
        v.put("goals.conceded", pi == 0 ? f.goals[1 - l.side] : 0);
        v.put("goals.saves", 0);
        v.put("penalty.won", 0);
        v.put("penalty.commited", 0);
        v.put("penalty.saved", saved);
        double rating = 6.0 + hash(f.id, l.p.id, 98) % 15 / 10.0 + 0.9 * g + 0.4 * a - 1.5 * r - 0.2 * y
                + (pi == 0 && f.goals[1 - l.side] == 0 && l.minutes >= 60 ? 0.6 : 0);
        l.rating = String.format(Locale.ROOT, "%.1f", Math.max(4.5, Math.min(10, rating)));
    }

    private void teamStats(Fixture f, int s) {
        int[] on = new int[2], total = new int[2], passes = new int[2], acc = new int[2], goals = new int[2];
        int fouls = 0, offsides = 0, yellow = 0, red = 0;
        for (int k = 0; k < 2; k++) for (Line l : f.lines.get(k)) {
            if (l.minutes == null) continue;
            on[k] += l.v.get("shots.on");
            total[k] += l.v.get("shots.total");
            passes[k] += l.v.get("passes.total");
            acc[k] += l.v.get("passes.total") * l.v.get("passes.accuracy") / 100;
            goals[k] += l.v.get("goals.total");
            if (k == s) { fouls += l.v.get("fouls.committed"); offsides += l.v.get("offsides"); }
        }
        for (Event e : f.events) if ("Card".equals(e.type) && e.side == s) { if (e.detail.startsWith("Red")) red++; else yellow++; }
        int saves = Math.max(0, on[1 - s] - goals[1 - s]);
        for (Line l : f.lines.get(s)) if (l.starter && "G".equals(l.p.pos)) l.v.put("goals.saves", saves);
        int blocked = Math.min(hash(f.id, s, 20) % 4, total[s] - on[s]), inside = (int) Math.round(total[s] * 0.65);
        int possession = passes[0] + passes[1] == 0 ? 50 : Math.round(100f * passes[s] / (passes[0] + passes[1]));
        Map<String, Object> m = f.stats.get(s);
        m.put("Shots on Goal", on[s]);
        m.put("Shots off Goal", total[s] - on[s] - blocked);
        m.put("Total Shots", total[s]);
        m.put("Blocked Shots", blocked);
        m.put("Shots insidebox", inside);
        m.put("Shots outsidebox", total[s] - inside);
        m.put("Fouls", fouls);
        m.put("Corner Kicks", 1 + hash(f.id, s, 21) % 9);
        m.put("Offsides", offsides);
        m.put("Ball Possession", possession + "%");
        m.put("Yellow Cards", yellow);
        m.put("Red Cards", red);
        m.put("Goalkeeper Saves", saves);
        m.put("Total passes", passes[s]);
        m.put("Passes accurate", acc[s]);
        m.put("Passes %", (passes[s] == 0 ? 0 : Math.round(100f * acc[s] / passes[s])) + "%");
    }

    // ---------------------------------------------------------------- seasons and statistics

    /** A league's seasons: those of its fixtures and of the stored player statistics, and the current one. */
    TreeSet<Integer> seasons(Integer leagueId) {
        TreeSet<Integer> out = new TreeSet<>();
        out.add(currentSeason);
        for (Fixture f : fixtures) if (f.league.id == leagueId) out.add(f.season);
        for (Player p : players.values()) for (JsonElement e : stored(p)) {
            JsonObject s = e.getAsJsonObject();
            Integer l = s.has("league") ? integer(s, "league") : p.team.league;
            if (leagueId.equals(l)) out.add(currentSeason + s.get("season").getAsInt());
        }
        return out;
    }

    /** A player's seasons: the current one (he is in a squad), those of his stored statistics and of his matches. */
    TreeSet<Integer> seasons(Player p) {
        TreeSet<Integer> out = new TreeSet<>();
        out.add(currentSeason);
        for (JsonElement e : stored(p)) out.add(currentSeason + e.getAsJsonObject().get("season").getAsInt());
        for (Line l : appearances.getOrDefault(p.id, List.of())) out.add(l.f.season);
        return out;
    }

    /** Teams of a league in a season: those in its fixtures, and for the current season its members. */
    List<Team> participants(int leagueId, int season) {
        List<Team> out = new ArrayList<>();
        if (season == currentSeason)
            for (Team t : teams.values()) if (t.league != null && t.league == leagueId) out.add(t);
        for (Fixture f : fixtures)
            if (f.league.id == leagueId && f.season == season)
                for (Team t : f.team) if (!out.contains(t)) out.add(t);
        return out;
    }

    /** A player's statistics in a season: the stored ones if the data has any for it, else summed from his finished matches. */
    List<Agg> seasonStats(Player p, int season) {
        List<Agg> out = new ArrayList<>();
        for (JsonElement e : stored(p)) {
            JsonObject s = e.getAsJsonObject();
            if (currentSeason + s.get("season").getAsInt() == season) out.add(stored(p, s, season));
        }
        if (!out.isEmpty()) return out;
        Map<String, Agg> by = new LinkedHashMap<>();
        for (Line l : appearances.getOrDefault(p.id, List.of())) {
            if (l.f.season != season || !l.f.finished()) continue;
            Agg a = by.computeIfAbsent(l.f.league.id + "/" + l.f.team[l.side].id, k -> new Agg());
            a.team = l.f.team[l.side];
            a.league = l.f.league;
            if (l.minutes == null) { a.bench++; continue; }
            a.minutes += l.minutes;
            if (l.starter) a.lineups++; else a.subIn++;
            for (Event e : l.f.events) if ("subst".equals(e.type) && e.assist == p) a.subOut++;
            a.ratingSum += Double.parseDouble(l.rating);
            a.ratingN++;
            a.accSum += l.v.get("passes.accuracy");
            a.accN++;
            for (Map.Entry<String, Integer> v : l.v.entrySet())
                if (!"passes.accuracy".equals(v.getKey()) && v.getValue() != null) a.v.merge(v.getKey(), v.getValue(), Integer::sum);
        }
        for (Agg a : by.values()) {
            a.rating = a.ratingN == 0 ? null : String.format(Locale.ROOT, "%.1f", a.ratingSum / a.ratingN);
            a.v.put("passes.accuracy", a.accN == 0 ? null : a.accSum / a.accN);
            a.v.putIfAbsent("goals.total", 0);
            a.v.putIfAbsent("goals.assists", 0);
        }
        return new ArrayList<>(by.values());
    }

    static JsonArray stored(Player p) {
        return p.raw.has("seasons") ? p.raw.getAsJsonArray("seasons") : new JsonArray();
    }

    /** Stored season totals, with the counts the data does not hold derived from the minutes played. */
    private Agg stored(Player p, JsonObject s, int season) {
        Agg a = new Agg();
        a.team = s.has("team") ? teams.get(s.get("team").getAsInt()) : p.team;
        a.league = leagues.get(s.has("league") ? s.get("league").getAsInt() : a.team.league);
        a.apps = s.get("apps").getAsInt();
        a.lineups = s.get("lineups").getAsInt();
        a.minutes = a.lineups * 84 + (a.apps - a.lineups) * 21;
        a.subIn = a.apps - a.lineups;
        a.subOut = a.lineups / 4;
        a.bench = a.subIn + hash(p.id, season) % 6;
        a.rating = string(s, "rating");
        int pi = p.posIndex(), goals = s.get("goals").getAsInt();
        for (int k = 0; k < RATE_KEYS.length; k++)
            a.v.put(RATE_KEYS[k], (int) Math.round(RATES[pi][k] * a.minutes / 90.0 * (0.7 + hash(p.id, season, k) % 60 / 100.0)));
        a.v.put("shots.on", Math.max(a.v.get("shots.on"), goals));
        a.v.put("shots.total", Math.max(a.v.get("shots.total"), a.v.get("shots.on")));
        a.v.put("goals.total", goals);
        a.v.put("goals.assists", s.get("assists").getAsInt());
        a.v.put("goals.conceded", pi == 0 ? (int) Math.round(a.apps * (0.9 + hash(p.id, season, 40) % 60 / 100.0)) : 0);
        a.v.put("goals.saves", pi == 0 ? (int) Math.round(a.apps * 2.4) : 0);
        a.v.put("passes.accuracy", 70 + hash(p.id, season, 41) % 20);
        a.v.put("cards.yellow", s.get("yellow").getAsInt());
        a.v.put("cards.red", s.get("red").getAsInt());
        a.v.put("penalty.won", 0);
        a.v.put("penalty.commited", 0);
        a.v.put("penalty.scored", pi == 3 ? goals / 5 : 0);
        a.v.put("penalty.missed", pi == 3 && goals >= 10 ? 1 : 0);
        a.v.put("penalty.saved", pi == 0 ? hash(p.id, season, 42) % 3 : 0);
        return a;
    }
}
