// Stand-in for the app's backend (not part of this repository): the REST API on port 4002 and the
// socket.io chat on port 4001 (namespace /chat). State lives in memory, seeded from data.json beside
// this file; every answer is computed from the request and that state.
const fs = require('fs');
const path = require('path');
const http = require('http');
const crypto = require('crypto');
const express = require('express');
const multer = require('multer');
const socketIo = require('socket.io');

const seed = JSON.parse(fs.readFileSync(path.join(__dirname, 'data.json'), 'utf8'));
const tags = seed.tags;
// A seeded birthday is a month and day with the person's age today: a birthday still ahead this year
// moves the birth year back by one, so each person keeps that age on any date.
const today = new Date();
const todayMonthDay = [today.getMonth() + 1, today.getDate()].map(n => String(n).padStart(2, '0')).join('-');
const users = seed.users.map(({ age, ...u }) => Object.assign({ blocked: [] }, u,
  { birthday: `${today.getFullYear() - age - (u.birthday > todayMonthDay ? 1 : 0)}-${u.birthday}T00:00:00.000Z` }));
const refused = seed.refusedTokens || [];
const sessions = new Map(); // session token -> user id
const sockets = new Map(); // user id -> Set of sockets
const PAGE_USERS = 4;
const PAGE_MESSAGES = 20;
const VIP = { vip1m: [8.98, 1], vip3m: [8.33, 3], vip6m: [8.33, 6], vip12m: [8.25, 12] };

const newId = () => crypto.randomBytes(12).toString('hex');
const cents = n => Math.round(n * 100) / 100;
const byId = id => users.find(u => u._id === id);
const roomKey = (a, b) => [a, b].sort().join('-');
const summary = u => ({ _id: u._id, name: u.name, avatar: u.avatar, gender: u.gender, birthday: u.birthday });
const full = u => {
  const o = Object.assign({}, u);
  delete o.blocked;
  return o;
};
const makeMessage = (id, room, from, to, text, createdAt) => {
  const sender = byId(from);
  return {
    _id: id, id: id, room: room, from: from, to: to, message: text, createdAt: createdAt,
    sender: { id: from, name: sender ? sender.name : '' }, deleted: false, __v: 0
  };
};
const messages = (seed.messages || []).map(m => makeMessage(m._id, m.room, m.from, m.to, m.message, m.createdAt));

// A room key names the caller and one other existing user, in either order; answers the partner.
function partnerOf(key, me) {
  const ids = String(key || '').split('-');
  if (ids.length !== 2 || ids.indexOf(me._id) < 0) return null;
  const other = ids[0] === me._id ? ids[1] : ids[0];
  return other !== me._id ? byId(other) || null : null;
}

function signIn(token) {
  if (!token || refused.indexOf(token) >= 0) return null;
  let user = users.find(u => u.facebookId === token);
  if (!user) {
    const now = new Date().toISOString();
    user = {
      _id: newId(), facebookId: token, name: 'New user', gender: 0, birthday: now, about: '', location: '',
      lookingFor: { title: '', slug: '' }, work: '', education: '', avatar: { x1: '', x2: '', x3: '' },
      albums: [], tags: [], money: 0, subscription: { expired: '' }, createdAt: now, blocked: []
    };
    users.push(user);
  }
  const session = crypto.randomBytes(24).toString('hex');
  sessions.set(session, user._id);
  return session;
}

function addMonths(date, months) {
  const d = new Date(date.getTime());
  d.setUTCMonth(d.getUTCMonth() + months);
  return d;
}

// ---- REST (port 4002)
const uploads = path.join(__dirname, 'uploads');
fs.mkdirSync(uploads, { recursive: true });
const upload = multer({
  storage: multer.diskStorage({
    destination: uploads,
    filename: (req, file, cb) => cb(null, newId() + (path.extname(file.originalname || '') || '.jpg'))
  })
});

const api = express();
api.use('/img', express.static(path.join(__dirname, 'public', 'img')));
api.use('/uploads', express.static(uploads));
api.use(express.urlencoded({ extended: false }));
api.use(express.json());

api.post('/api/auth/facebook', (req, res) => {
  const session = signIn((req.body && req.body.access_token) || '');
  if (!session) return res.status(401).json({ error: 'Facebook token refused' });
  res.json({ token: session });
});

// The tag list is public: the app fetches it at sign-in without the session header.
api.get('/api/tags', (req, res) => res.json(tags));

// Every other call: Authorization: Token token="<session>"
api.use('/api', (req, res, next) => {
  const m = /token="?([^"]*)"?/.exec(req.get('Authorization') || '');
  const user = m && sessions.has(m[1]) ? byId(sessions.get(m[1])) : null;
  if (!user) return res.status(401).json({ error: 'Unauthorized' });
  req.user = user;
  next();
});

api.get('/api/users/me', (req, res) => res.json(full(req.user)));

api.put('/api/users/me', (req, res) => {
  const u = req.user, b = req.body || {};
  if (b.name !== undefined) u.name = b.name;
  if (b.gender !== undefined && b.gender !== '') u.gender = parseInt(b.gender, 10) === 1 ? 1 : 0;
  if (b.lookingFor) u.lookingFor = { title: b.lookingFor.charAt(0).toUpperCase() + b.lookingFor.slice(1), slug: b.lookingFor };
  if (b.ageRange !== undefined) u.ageRange = b.ageRange;
  if (b.referralCode !== undefined) u.referralCode = b.referralCode;
  res.json(full(u));
});

api.post('/api/users/me/avatar', upload.single('avatar'), (req, res) => {
  if (!req.file) return res.status(400).json({ error: 'No avatar part' });
  const p = '/uploads/' + req.file.filename;
  req.user.avatar = { x1: p, x2: p, x3: p };
  req.user.albums.push({ _id: newId(), x1: p, x2: p, x3: p });
  res.json(full(req.user));
});

api.delete('/api/users/me/albums/:id', (req, res) => {
  const i = req.user.albums.findIndex(a => a._id === req.params.id);
  if (i < 0) return res.status(404).json({ error: 'Not Found' });
  req.user.albums.splice(i, 1);
  res.json(full(req.user));
});

api.post('/api/users/me/balance', (req, res) => {
  const amount = parseFloat((req.body || {}).money);
  if ((req.body || {}).mode !== 'add' || !isFinite(amount)) return res.status(400).json({ error: 'Unsupported balance change' });
  req.user.money = cents(req.user.money + amount);
  res.json({ money: req.user.money });
});

api.post('/api/users/me/subscription', (req, res) => {
  const plan = VIP[(req.body || {}).subscription];
  if (!plan) return res.status(400).json({ error: 'Unknown subscription' });
  const cost = cents(plan[0] * plan[1]);
  const u = req.user;
  if (u.money < cost) return res.status(402).json({ error: 'Not enough credits' });
  u.money = cents(u.money - cost);
  const current = u.subscription && u.subscription.expired ? new Date(u.subscription.expired) : new Date(0);
  const now = new Date();
  u.subscription = { expired: addMonths(current > now ? current : now, plan[1]).toISOString() };
  res.json({ subscription: u.subscription, money: u.money });
});

api.get('/api/users', (req, res) => {
  const me = req.user, q = req.query;
  const page = Math.max(parseInt(q.page, 10) || 1, 1);
  const gender = q.gender !== undefined && q.gender !== '' ? parseInt(q.gender, 10) : null;
  const maxYear = parseInt(q.maxYear, 10), minYear = parseInt(q.minYear, 10);
  // The app's "tags=id1-id2" component arrives percent-encoded (tags%3Did1-id2), so it is a key of its own.
  const tagKey = Object.keys(q).find(k => k.indexOf('tags=') === 0);
  const wanted = tagKey ? tagKey.slice(5).split('-').filter(Boolean) : typeof q.tags === 'string' && q.tags ? q.tags.split('-') : [];
  const list = users.filter(u => {
    const year = new Date(u.birthday).getUTCFullYear();
    return u._id !== me._id && me.blocked.indexOf(u._id) < 0 && u.blocked.indexOf(me._id) < 0
      && (gender === null || u.gender === gender)
      && (isNaN(maxYear) || year >= maxYear) && (isNaN(minYear) || year <= minYear)
      && (!wanted.length || u.tags.some(t => wanted.indexOf(t) >= 0));
  });
  res.json(list.slice((page - 1) * PAGE_USERS, page * PAGE_USERS).map(summary));
});

api.get('/api/users/:id', (req, res) => {
  const u = byId(req.params.id);
  if (!u) return res.status(404).json({ error: 'Not Found' });
  res.json(full(u));
});

api.post('/api/users/:id/block', (req, res) => {
  const u = byId(req.params.id);
  if (!u || u === req.user) return res.status(404).json({ error: 'Not Found' });
  if (req.user.blocked.indexOf(u._id) < 0) req.user.blocked.push(u._id);
  res.json({ _id: u._id, blocked: true });
});

api.get('/api/chats', (req, res) => {
  const me = req.user, rooms = new Map();
  messages.forEach(m => {
    if (m.from !== me._id && m.to !== me._id) return;
    const key = roomKey(m.from, m.to);
    if (!rooms.has(key)) rooms.set(key, { partner: full(byId(m.from === me._id ? m.to : m.from)), messages: [] });
    rooms.get(key).messages.push(m);
  });
  const chats = Array.from(rooms.values()).map(c => {
    c.messages.sort((a, b) => a.createdAt.localeCompare(b.createdAt));
    c.lastMessageAt = c.messages[c.messages.length - 1].createdAt;
    return c;
  });
  chats.sort((a, b) => b.lastMessageAt.localeCompare(a.lastMessageAt));
  res.json(chats);
});

api.get('/api/rooms/:room/messages', (req, res) => {
  const partner = partnerOf(req.params.room, req.user);
  const key = partner ? roomKey(req.user._id, partner._id) : null;
  const list = messages.filter(m => key && roomKey(m.from, m.to) === key)
    .sort((a, b) => b.createdAt.localeCompare(a.createdAt));
  if (!list.length) return res.status(404).json({ error: 'Not Found' });
  const page = Math.max(parseInt(req.query.page, 10) || 1, 1);
  res.json({
    messages: list.slice((page - 1) * PAGE_MESSAGES, page * PAGE_MESSAGES),
    page: page, pages: Math.ceil(list.length / PAGE_MESSAGES), limit: PAGE_MESSAGES
  });
});

// ---- socket.io chat (port 4001, namespace /chat)
const chatServer = http.createServer();
const io = socketIo(chatServer);
io.of('/chat').on('connection', socket => {
  const me = byId(sessions.get(socket.handshake.query.token));
  if (!me) {
    socket.emit('error notification', 'Unknown session token, please sign in again');
    return socket.disconnect(true);
  }
  if (!sockets.has(me._id)) sockets.set(me._id, new Set());
  sockets.get(me._id).add(socket);
  socket.emit('socket connected');

  socket.on('join room', key => {
    const partner = partnerOf(key, me);
    if (!partner) return socket.emit('message error', 'Unknown room ' + key);
    socket.join(roomKey(me._id, partner._id));
    socket.emit('room connected', key);
  });

  socket.on('send message', (key, text, clientId) => {
    const partner = partnerOf(key, me);
    if (!partner) return socket.emit('message error', 'Unknown room ' + key);
    const message = makeMessage(clientId || newId(), key, me._id, partner._id, String(text == null ? '' : text),
      new Date().toISOString());
    messages.push(message);
    [me._id, partner._id].forEach(id => (sockets.get(id) || []).forEach(s => s.emit('message', message)));
  });

  socket.on('leave room', key => {
    const partner = partnerOf(key, me);
    if (partner) socket.leave(roomKey(me._id, partner._id));
  });

  socket.on('disconnect', () => sockets.get(me._id).delete(socket));
});

let listening = 0;
const ready = () => { if (++listening === 2) console.log('backend stand-in ready'); };
http.createServer(api).listen(parseInt(process.env.PORT_API || '4002', 10), '127.0.0.1', ready);
chatServer.listen(parseInt(process.env.PORT_CHAT || '4001', 10), '127.0.0.1', ready);
