#!/usr/bin/env python3
# Stand-in for the school's backend server: answers the app's API calls from stubs/school.json (not the real server).
# Usage: python3 stubs/backend.py [port]   (default 8080). Standard library only.
import json
import os
import re
import sys
import threading
from datetime import date, datetime
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))


def load_data(path):
    """Read the data; with a "referenceDay" (dd-MM-yyyy) each dd-MM-yyyy or dd/MM/yyyy date in it moves by the
    days from that day to today, in its own format, so that the samples stay today's and yesterday's."""
    with open(path, encoding="utf-8") as f:
        text = f.read()
    ref = json.loads(text).get("referenceDay")
    if not ref:
        return json.loads(text)
    shift = date.today() - datetime.strptime(ref, "%d-%m-%Y").date()

    def move(m):
        fmt = "%d{0}%m{0}%Y".format(m.group(1))
        return (datetime.strptime(m.group(0), fmt) + shift).strftime(fmt)
    return json.loads(re.sub(r"\b\d{2}([-/])\d{2}\1\d{4}\b", move, text))


DB = load_data(os.path.join(HERE, "school.json"))

DAYS = ["Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"]
POS_LOCK = threading.Lock()
POS_STEP = {vid: 0 for vid in DB["vehicles"]}  # next route point per vehicle


class Fail(Exception):
    """Raised by a handler to answer {"status":0,"err":<msg>}."""


def parse_date(text):
    """Accept d/M/yyyy, d-M-yyyy (also zero-padded) or yyyy-M-d; return a date."""
    parts = (text or "").strip().replace("/", "-").split("-")
    try:
        a, b, c = (int(p) for p in parts)
        return date(a, b, c) if len(parts[0]) == 4 else date(c, b, a)
    except (ValueError, TypeError):
        raise Fail("Invalid date: %r" % text)


def to_int(form, key, default=None):
    val = form.get(key, "")
    if val == "" and default is not None:
        return default
    try:
        return int(val)
    except ValueError:
        raise Fail("Invalid or missing %s" % key)


def need_student(user, form):
    if user["type"] != "student" or to_int(form, "sid") != user["sid"] or to_int(form, "pid") != user["pid"]:
        raise Fail("Student not found for this user")


def need_eid(user, form, types=("teacher", "admin")):
    if user["type"] not in types or to_int(form, "eid") != user["eid"]:
        raise Fail("Employee not found for this user")


def need_admin(user):
    if user["type"] != "admin":
        raise Fail("Not allowed for this user")


def staff_name(eid):
    return next((s["name"] for s in DB["staff"] if s["eid"] == eid), "")


def homework_items(pred):
    items = [h for h in DB["homework"] if pred(h)]
    items.sort(key=lambda h: (parse_date(h["date"]), int(h["id"])), reverse=True)
    return {"status": 1, "data": {"informatives": [
        {k: h[k] for k in ("id", "date", "subject", "description")} for h in items]}}


# ---- API handlers: (user, form) -> answer dict --------------------------------------------------
def api_login(user, form):
    keys = ("type", "sid", "pid", "eid", "isPeriodWiseAtten", "profile")
    icons = [{"name": n, "code": c} for n, c in DB["tiles"].get(user["type"], [])]
    return {"status": 1, "data": {"user": {k: user[k] for k in keys}, "desktopIcons": icons}}


def api_remarks(user, form):
    need_student(user, form)
    rows = [r for r in DB["remarks"] if r["sid"] == user["sid"]]
    rows.sort(key=lambda r: parse_date(r["date"]), reverse=True)
    return {"status": 1, "data": {"remarks": [{k: r[k] for k in ("date", "remark", "teacher")} for r in rows]}}


def api_homework(user, form):
    need_student(user, form)
    return homework_items(lambda h: h["sec"] == user["section"])


def api_admin_homework(user, form):
    need_admin(user)
    need_eid(user, form, ("admin",))
    return homework_items(lambda h: True)


def api_track(user, form):
    need_student(user, form)
    vid = user.get("vehicleId")
    if not vid or vid not in DB["vehicles"]:
        raise Fail("No vehicle assigned")
    t = DB["tracker"]
    return {"status": 1, "data": {"url": t["url"], "vehicleId": vid, "refreshRate": str(t["refreshRate"])}}


def api_all_staff(user, form):
    need_admin(user)
    cursor = to_int(form, "cursor", 0)
    if cursor < 0:
        raise Fail("Invalid cursor")
    name, dept = form.get("name", "").lower(), form.get("dept", "").lower()
    rows = [s for s in DB["staff"] if name in s["name"].lower() and dept in s["dept"].lower()]
    page = rows[cursor:cursor + 5]
    nxt = cursor + len(page)
    emps = [{k: s[k] for k in ("name", "img", "mobileNo", "code", "dept", "dsgn")} for s in page]
    return {"status": 1, "data": {"employees": emps, "cursor": nxt, "hn": nxt < len(rows)}}


def api_section_att(user, form):
    need_eid(user, form)
    day, sec = parse_date(form.get("date")), form.get("secId", "")
    sec = to_int(form, "secId") if sec not in ("", "null") else None
    rows = [r for r in DB["sectionAttendance"] if r["eid"] == user["eid"] and parse_date(r["date"]) == day
            and (sec is None or r["secId"] == sec)]
    return {"status": 1, "data": {"attendance": [
        {k: r[k] for k in ("secId", "secName", "present", "absent")} for r in rows]}}


def api_period_att(user, form):
    need_eid(user, form)
    day = parse_date(form.get("date"))
    rows = [r for r in DB["periodAttendance"] if r["eid"] == user["eid"] and parse_date(r["date"]) == day]
    rows.sort(key=lambda r: int(r["period"]))
    return {"status": 1, "data": [{k: r[k] for k in ("secId", "secName", "period", "subject")} for r in rows]}


def api_route_vehicles(user, form):
    need_eid(user, form)
    day = parse_date(form.get("date"))
    rows = [r for r in DB["routeVehicles"] if r["eid"] == user["eid"] and parse_date(r["date"]) == day]
    if not rows:
        raise Fail("No route found for this date")
    return {"status": 1, "data": [{"routeId": r["routeId"], "routeName": r["routeName"], "vehicleId": r["vehicleId"],
                                   "vehicleNo": DB["vehicles"].get(r["vehicleId"], {}).get("no", "")} for r in rows]}


def api_admin_stu_att(user, form):
    need_admin(user)
    day = parse_date(form.get("date"))
    secs = [s for d, rows in DB["studentAttendance"].items() if parse_date(d) == day for s in rows]
    if not secs:
        raise Fail("No attendance for this date")
    out = [{"name": s["name"], "present": s["present"], "absent": s["absent"],
            "total": s["present"] + s["absent"]} for s in secs]
    total = {k: sum(s[k] for s in out) for k in ("present", "absent", "total")}
    return {"status": 1, "data": {"sections": out, "total": total}}


def api_admission(user, form):
    need_admin(user)
    adm = DB["admission"]
    return {"status": 1, "admTable": adm["admTable"], "soiTable": adm["soiTable"]}


def api_weekly(user, form):
    tt = DB["timetable"]
    if user["type"] == "student":
        need_student(user, form)
        week = tt.get(user["section"], {})
        days = [{"name": d, "periods": [{"subjects": subj, "employees": staff_name(eid)}
                                        for subj, eid in week.get(d, [])]} for d in DAYS]
    elif user["type"] in ("teacher", "admin"):
        need_eid(user, form)
        days = []
        for d in DAYS:  # this employee's periods across all sections, in period order
            mine = [(i, sec, subj) for sec, week in tt.items()
                    for i, (subj, eid) in enumerate(week.get(d, [])) if eid == user["eid"]]
            days.append({"name": d, "periods": [{"secName": sec, "subject": subj} for _, sec, subj in sorted(mine)]})
    else:
        raise Fail("No timetable for this user")
    return {"status": 1, "days": [d for d in days if d["periods"]]}  # a day without periods is left out


API = {"login": api_login, "remarks": api_remarks, "homework": api_homework, "adminHomework": api_admin_homework,
       "trackDriverLocation": api_track, "allStaff": api_all_staff, "classSectionAttendance": api_section_att,
       "classPeriodAttendance": api_period_att, "routeVehicles": api_route_vehicles,
       "adminStudentAttendance": api_admin_stu_att, "admission": api_admission, "weeklySchedule": api_weekly}


def positions():
    """One device per vehicle; every request moves each vehicle to the next point of its route."""
    devices = []
    with POS_LOCK:
        for vid, veh in DB["vehicles"].items():
            lat, lng = veh["route"][POS_STEP[vid] % len(veh["route"])]
            POS_STEP[vid] = (POS_STEP[vid] + 1) % len(veh["route"])
            devices.append({"deviceUniqueId": vid, "latitude": lat, "longitude": lng})
    return {"successful": True, "object": devices}


class Handler(BaseHTTPRequestHandler):
    server_version = "SchoolBackendStandIn/1.0"

    def reply(self, code, obj):
        body = json.dumps(obj).encode("utf-8")
        self.send_response(code)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        if self.command != "HEAD":
            self.wfile.write(body)

    def path_only(self):
        # Works for "/api/x" and for proxy-style absolute URLs "http://host/positions".
        return urlsplit(self.path).path.rstrip("/") or "/"

    def do_GET(self):
        if self.path_only() == "/positions":
            return self.reply(200, positions())
        self.reply(404, {"status": 0, "err": "Unknown call"})

    do_HEAD = do_GET

    def do_POST(self):
        length = int(self.headers.get("Content-Length") or 0)
        raw = self.rfile.read(length).decode("utf-8", "replace") if length else ""
        path = self.path_only()
        fn = API.get(path[len("/api/"):]) if path.startswith("/api/") else None
        if fn is None:
            return self.reply(404, {"status": 0, "err": "Unknown call"})
        form = {k: v[0] for k, v in parse_qs(raw, keep_blank_values=True).items()}
        user = DB["users"].get(form.get("username", ""))
        if user is None or user["password"] != form.get("password"):
            return self.reply(200, {"status": 0, "err": "Invalid username or password"})
        try:
            self.reply(200, fn(user, form))
        except Fail as e:
            self.reply(200, {"status": 0, "err": str(e)})


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8080
    srv = ThreadingHTTPServer(("0.0.0.0", port), Handler)
    print("School backend stand-in on port %d (data: %s)" % (port, os.path.join(HERE, "school.json")), flush=True)
    try:
        srv.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        srv.server_close()
