#!/usr/bin/env python3
"""Builds the question bank shipped as src/main/res/raw/dp_base.db (R.raw.dp_base), which the app copies
to databases/sd_db_20231120.db on first start.

Seven tables, as the app's SQL and DAOs read them: question_info, question_column, question_free,
question_sd_js, t_app_question_category, t_app_exam_rule, question_version. A few questions of each kind
(true/false, single and multiple choice, with and without an image) for subjects 1 and 4 and each car
type (cart/bus/truck/mtc). user_version is AppDaoMaster.SCHEMA_VERSION (1), never above it. Images, the
explanation audio and the explanation videos with their covers are placeholders shipped in
src/main/assets/question/.

Run: python3 build/question_bank.py
"""
import os
import sqlite3

OUT = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'src', 'main', 'res', 'raw', 'dp_base.db')
SCHEMA_VERSION = 1
ALL = 'cart,bus,truck,mtc'
CREATED = '2023-11-20 10:00:00'
ASSET = 'file:///android_asset/question/'

SCHEMA = """
CREATE TABLE question_info (
  id INTEGER PRIMARY KEY, answer TEXT, answerkeyword TEXT, explain_gif TEXT, explain_jq TEXT, explain_js TEXT,
  explain_mp3 TEXT, image TEXT, image_ydt TEXT, issue TEXT, opts TEXT, skillkeyword TEXT, titlekeyword TEXT,
  issuemp3 TEXT, answermp3 TEXT, explainjsmp3 TEXT, subject TEXT, chapter_id TEXT, diff_degree TEXT,
  question_type INTEGER, is_new INTEGER, id_ydt INTEGER, error_rate REAL, model TEXT, column_all TEXT,
  number INTEGER);
CREATE TABLE question_column (
  ID INTEGER, column_id INTEGER, sort TEXT, model TEXT, subject TEXT, title TEXT, create_time TEXT,
  update_time TEXT);
CREATE TABLE question_free (id INTEGER, SUBJECT TEXT, FREE_SORT TEXT);
CREATE TABLE question_sd_js (short_video_url TEXT, ydt_video_pic TEXT, ID INTEGER NOT NULL);
CREATE TABLE t_app_question_category (
  question_id INTEGER, gs TEXT, kemu TEXT, category TEXT, city_id TEXT, sort_order TEXT);
CREATE TABLE t_app_exam_rule (
  ID INTEGER PRIMARY KEY, gs TEXT, kemu TEXT, chapter_id INTEGER, total_count INTEGER, judge_count INTEGER,
  choice_count INTEGER, multiple_choice_count INTEGER, difficult_count INTEGER, city_id INTEGER);
CREATE TABLE question_version (version_num TEXT);
"""

JUDGE, SINGLE, MULTI = 1, 2, 3
TF = '√-×'

# Questions without a title keyword or a technique text (nor its audio): their columns are NULL
SPARSE = {9, 28}

# id, subject, type, issue, opts, answer, image, model, column_all, number, id_ydt, is_new
QUESTIONS = [
    # subject 1
    (1, '1', JUDGE, '驾驶机动车在道路上行驶，应当按照规定的速度安全行驶。', TF, '√', None, ALL, '101,201', 3, 1001, 0),
    (2, '1', JUDGE, '看到图中这个标志时，可以驶入该路段。', TF, '×', 'sign_no_entry.png', ALL, '101,202,204', 1, 1002, 1),
    (3, '1', SINGLE, '在没有限速标志的城市道路上，同方向只有一条机动车道时，最高速度是多少？',
     '30公里每小时-40公里每小时-50公里每小时-70公里每小时', '30公里每小时', None, ALL, '102,201', 2, 1003, 0),
    (4, '1', SINGLE, '图中这个标志是什么含义？', '禁止停车-禁止驶入-注意行人-前方施工', '禁止驶入', 'sign_no_entry.png',
     ALL, '102,203,204', 5, 1004, 0),
    (5, '1', MULTI, '机动车在哪些路段不得超车？', '交叉路口-窄桥-隧道-高速公路直线路段', '交叉路口-窄桥-隧道', None,
     ALL, '101', 4, 1005, 0),
    (6, '1', JUDGE, '驾驶摩托车时，驾驶人和乘坐人员都应当戴安全头盔。', TF, '√', None, 'mtc', '104', 6, 1006, 0),
    (7, '1', SINGLE, '驾驶中型以上客车在高速公路上行驶，最高速度不得超过多少？', '100公里每小时-110公里每小时-120公里每小时-90公里每小时',
     '100公里每小时', None, 'bus', '101', 7, 1007, 0),
    (8, '1', JUDGE, '载货汽车的车厢内可以搭乘人员。', TF, '×', 'truck_cargo.png', 'truck', '102', 8, 1008, 0),
    (9, '1', SINGLE, '小型汽车驾驶人发现右侧后视镜看不到后方车辆时，应当怎样做？', '调整后视镜-继续行驶-鸣喇叭-加速超车',
     '调整后视镜', None, 'cart', '102,203', 9, 1009, 0),
    (10, '1', SINGLE, '在没有限速标志的城市道路上，同方向只有一条机动车道时，最高速度是多少？',
     '30公里每小时-40公里每小时-50公里每小时-60公里每小时', '30公里每小时', None, ALL, '103,205', 10, 1003, 1),
    # subject 4
    (21, '4', JUDGE, '雨天路面湿滑，应当降低车速，加大跟车距离。', TF, '√', None, ALL, '401,301', 12, 1021, 0),
    (22, '4', JUDGE, '如图所示，在这种情况下可以加速通过。', TF, '×', 'school_zone.png', ALL, '401,302', 11, 1022, 0),
    (23, '4', SINGLE, '夜间会车时，距对向来车多远应当改用近光灯？', '150米以外-50米以内-30米以内-10米以内', '150米以外', None,
     ALL, '402,301', 13, 1023, 0),
    (24, '4', SINGLE, '如图所示，前方路口应当怎样行驶？', '停车让行-加速通过-鸣喇叭通过-变道超车', '停车让行', 'crossing.png',
     ALL, '402', 14, 1024, 0),
    (25, '4', MULTI, '车辆在高速公路上发生故障时，应当怎样做？', '开启危险报警闪光灯-在车后放置警告标志-人员转移到护栏外-在车道内修车',
     '开启危险报警闪光灯-在车后放置警告标志-人员转移到护栏外', None, ALL, '403,301', 15, 1025, 0),
    (26, '4', MULTI, '如图所示，遇到这种情况时应当注意什么？', '减速慢行-注意行人-鸣喇叭催促-随时准备停车',
     '减速慢行-注意行人-随时准备停车', 'pedestrian.png', ALL, '403', 16, 1026, 1),
    (27, '4', JUDGE, '驾驶摩托车转弯时，应当提前减速。', TF, '√', None, 'mtc', '401', 17, 1027, 0),
    (28, '4', SINGLE, '客车驾驶人发现乘客携带易燃物品时，应当怎样做？', '拒绝其乘车-让其坐在后排-不予理会-让其自行保管', '拒绝其乘车',
     None, 'bus', '402', 18, 1028, 0),
    (29, '4', MULTI, '货车在长下坡路段行驶时，应当怎样做？', '提前减挡-利用发动机制动-空挡滑行-连续踩制动',
     '提前减挡-利用发动机制动', 'downhill.png', 'truck', '403', 19, 1029, 0),
]

# ID, column_id, sort, model, subject, title
COLUMNS = [
    (1, 101, '2', ALL, 'k1_3', '交通信号'),
    (2, 102, '1', ALL, 'k1_3', '道路通行规定'),
    (3, 103, '10', ALL, 'k1_3', '安全行车常识'),
    (4, 104, '3', 'mtc', 'k1_3', '摩托车专项'),
    (5, 201, '1', ALL, 'k1_2', '必考题一'),
    (6, 202, '3', ALL, 'k1_2', '必考题二'),
    (7, 203, '2', ALL, 'k1_2', '选考题一'),
    (8, 204, '4', ALL, 'k1_2', '易错题'),
    (9, 205, '5', ALL, 'k1_2', '必考题三'),
    (10, 401, '1', ALL, 'k4_3', '安全驾驶行为'),
    (11, 402, '2', ALL, 'k4_3', '恶劣条件驾驶'),
    (12, 403, '3', ALL, 'k4_3', '紧急情况处置'),
    (13, 301, '1', ALL, 'k4_2', '必考题'),
    (14, 302, '2', ALL, 'k4_2', '选考题'),
]

FREE = [(3, '1', '2'), (1, '1', '1'), (4, '1', ''), (23, '4', '2'), (21, '4', '1')]

# short_video_url, ydt_video_pic, ID (= question_info.id_ydt, as QuestionFragment looks them up)
EXPLAINS = [(ASSET + 'explain.mp4', ASSET + 'video_cover.png', n) for n in (1001, 1003, 1021, 1021)]

# question_id (= question_info.id_ydt), gs, kemu, category, city_id, sort_order
CATEGORIES = [(1003, 'cart', '1', '1', '0', '1'), (1001, 'cart', '1', '1', '0', '2'),
              (1009, 'cart', '1', '1', '0', '3'), (1002, 'cart', '1', '2', '0', '1'),
              (1007, 'bus', '1', '1', '0', '1'), (1008, 'truck', '1', '1', '0', '1'),
              (1006, 'mtc', '1', '1', '0', '1'), (1021, 'cart', '4', '1', '0', '1'),
              (1025, 'cart', '4', '1', '0', '2'), (1027, 'mtc', '4', '1', '0', '1')]
# every car type's two categories of both subjects hold questions
CATEGORIES += [(1002, gs, '1', '2', '0', '1') for gs in ('bus', 'truck', 'mtc')]
CATEGORIES += [(1021, gs, '4', '1', '0', '1') for gs in ('bus', 'truck')]
CATEGORIES += [(1022, gs, '4', '2', '0', '1') for gs in ('cart', 'bus', 'truck', 'mtc')]

# ID, gs, kemu, chapter_id, total, judge, choice, multiple, difficult, city_id
RULES = []
for n, gs in enumerate(['cart', 'bus', 'truck', 'mtc']):
    if gs == 'mtc':
        RULES.append((n * 2 + 1, gs, '1', 0, 50, 20, 30, 0, 5, 0))
        RULES.append((n * 2 + 2, gs, '4', 0, 50, 20, 25, 5, 5, 0))
    else:
        RULES.append((n * 2 + 1, gs, '1', 0, 100, 40, 60, 0, 10, 0))
        RULES.append((n * 2 + 2, gs, '4', 0, 50, 20, 20, 10, 5, 0))


def main():
    if os.path.exists(OUT):
        os.remove(OUT)
    os.makedirs(os.path.dirname(OUT), exist_ok=True)
    db = sqlite3.connect(OUT)
    db.executescript(SCHEMA)
    for (qid, subject, qtype, issue, opts, answer, image, model, columns, number, id_ydt, is_new) in QUESTIONS:
        image = image and ASSET + image
        audio = None if qid in SPARSE else ASSET + 'explain.wav'
        kind = {JUDGE: '判断题', SINGLE: '单选题', MULTI: '多选题'}[qtype]
        db.execute('INSERT INTO question_info VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)', (
            qid, answer, answer.split('-')[0], None, None if qid in SPARSE else '本题考查' + kind + '的作答要点。',
            '解析：正确答案是' + answer + '。', audio, image, image, issue, opts, '安全-规定',
            None if qid in SPARSE else issue[:4], None, None, None, subject, '1', '1',
            qtype, is_new, id_ydt, round(0.05 * (qid % 10), 2), model, columns, number))
    db.executemany('INSERT INTO question_column VALUES (?,?,?,?,?,?,?,?)',
                   [c + (CREATED, CREATED) for c in COLUMNS])
    db.executemany('INSERT INTO question_free VALUES (?,?,?)', FREE)
    db.executemany('INSERT INTO question_sd_js VALUES (?,?,?)', EXPLAINS)
    db.executemany('INSERT INTO t_app_question_category VALUES (?,?,?,?,?,?)', CATEGORIES)
    db.executemany('INSERT INTO t_app_exam_rule VALUES (?,?,?,?,?,?,?,?,?,?)', RULES)
    db.execute("INSERT INTO question_version VALUES ('20231120')")
    db.execute('PRAGMA user_version = %d' % SCHEMA_VERSION)
    db.commit()
    db.execute('VACUUM')
    db.close()


if __name__ == '__main__':
    main()
