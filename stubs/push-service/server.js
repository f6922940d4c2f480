// Stand-in for the payment push service: one result per reference id, "pending" (unpaid) until a
// test's own POST /test/result sets it. Socket.IO 4 and plain HTTP on one port, 127.0.0.1 only.
// Usage: node server.js PORT [--refuse-sockets]
const http = require('http');
const { Server } = require('socket.io');

const port = Number(process.argv[2]);
const refuseSockets = process.argv.includes('--refuse-sockets');
const results = new Map();
const resultOf = (id) => (results.has(id) ? results.get(id) : 'pending');
let io = null;

const server = http.createServer((req, res) => {
  let body = '';
  req.on('data', (chunk) => { body += chunk; });
  req.on('end', () => {
    const reply = (status, json) => {
      res.writeHead(status, { 'Content-Type': 'application/json' });
      res.end(JSON.stringify(json));
    };
    let request;
    try {
      request = JSON.parse(body);
    } catch (e) {
      return reply(400, { error: 'body is no JSON' });
    }
    if (req.method !== 'POST') return reply(405, { error: 'POST only' });
    if (req.url === '/upi/finish' || req.url === '/upi/verify') {
      return reply(200, { result: resultOf(request.payuId) });
    }
    if (req.url === '/test/result') {
      results.set(request.payuId, request.result);
      if (io) io.to(request.payuId).emit('upi-update', { result: request.result });
      return reply(200, { result: request.result });
    }
    return reply(404, { error: 'not found' });
  });
});

// Refusing sockets leaves /socket.io/ unserved, so each connection attempt fails.
if (!refuseSockets) {
  io = new Server(server, { allowEIO3: true });
  io.on('connection', (socket) => {
    socket.on('upi-verification', (id) => {
      socket.join(id);
      socket.emit('upi-verification-response', { result: resultOf(id) });
    });
  });
}

server.listen(port, '127.0.0.1', () => console.log(`push service listening on ${port}`));
